package com.garlaren.taxiu

import android.widget.TextView
import com.garlaren.taxiu.ui.activity.referral.ReferralCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The referral page (its friend rows open HomepageActivity, so this waits for the social screens). */
@RunWith(RobolectricTestRunner::class)
class ReferralJobsTest {
    @get:Rule val app = AppRule()

    @Test fun seeMyReferralCodeFriendsAndEarnings() {
        app.login()
        val referral = app.start(ReferralCodeActivity::class.java)
        app.waitForText(referral, "助力码:T100001")
        app.click(referral, R.id.tv_friend_list)
        app.waitForText(app.next(referral), "喵星人")
        app.click(referral, R.id.tv_recommend_earning)
        val earnings = app.next(referral)
        app.waitForText(earnings, "+10")
        assertEquals("10", earnings.findViewById<TextView>(R.id.tv_earning_number).text.toString())
    }
}
