package com.garlaren.taxiu

import android.widget.TextView
import com.garlaren.taxiu.ui.activity.SignInActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val app = AppRule()

    /** B2: the first sign-in of the day earns points; after it the sign-in button is spent. */
    @Test fun signInOnceADayForPoints() {
        app.login()
        val signIn = app.start(SignInActivity::class.java)
        app.waitForText(signIn, "已连续签到0天")
        app.click(signIn, R.id.tv_sign_in)
        app.waitForText(signIn, "已连续签到1天")
        app.waitForText(signIn, "第1天 +5积分")
        val button = signIn.findViewById<TextView>(R.id.tv_sign_in)
        app.waitFor("the spent sign-in button") { if (button.text == "已签到") Unit else null }
        assertFalse(button.isEnabled)
    }
}
