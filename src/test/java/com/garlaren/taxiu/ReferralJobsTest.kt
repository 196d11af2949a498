package com.garlaren.taxiu

import android.app.Activity
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.ui.activity.referral.ReferralCodeActivity
import com.garlaren.taxiu.ui.activity.store.sharefree.ShareFreeActivity
import com.garlaren.taxiu.ui.activity.store.sharefree.ShareFreeDetailActivity
import com.garlaren.taxiu.widget.ProductModelDialog
import com.garlaren.taxiu.widget.ReceiveAddressDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The referral page and share-for-free. */
@RunWith(RobolectricTestRunner::class)
class ReferralJobsTest {
    @get:Rule val app = AppRule()

    @Test fun seeMyReferralCodeFriendsAndEarnings() {
        app.login()
        val referral = app.start(ReferralCodeActivity::class.java)
        app.waitForText(referral, "助力码:T100001")
        app.tap(referral, "好友列表")
        app.waitForText(app.next(referral), "喵星人")
        app.tap(referral, "推荐收益")
        val earnings = app.next(referral)
        app.waitForText(earnings, "+10")
        assertEquals("10", earnings.findViewById<TextView>(R.id.tv_earning_number).text.toString())
    }

    /** The list row (or store menu entry) that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        AppRule.texts(activity)
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        var row = find(activity.window.decorView)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    private inline fun <reified T> dialog(): T = app.waitFor("a ${T::class.java.simpleName}") {
        ShadowDialog.getShownDialogs().lastOrNull { it is T && it.isShowing } as T?
    }

    /** L3: the store menu's "0元免费领" lists the free products; one is applied for with a spec and an address, then followed on "mine". */
    @Test fun applyForAFreeProductAndFollowIt() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_store)
        app.waitFor("the store menu") {
            // lay the screen out, so that the store's pager builds its page
            main.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            if (AppRule.texts(main).contains("0元免费领")) Unit else null
        }
        row(main, "0元免费领").performClick()
        val free = app.next(main)
        assertTrue(free is ShareFreeActivity)
        app.waitForText(free, "逗猫棒羽毛玩具")
        row(free, "逗猫棒羽毛玩具").performClick()
        val product = app.next(free)
        app.waitForText(product, "免费领")
        app.click(product, R.id.ll_free_get_now)
        val specs = dialog<ProductModelDialog>()
        specs.findViewById<ViewGroup>(R.id.product_model_view).getChildAt(0).performClick()
        specs.findViewById<View>(R.id.addCartButton).performClick()
        app.idle()
        val addresses = dialog<ReceiveAddressDialog>().findViewById<RecyclerView>(R.id.recycler_view)
        app.waitFor("the addresses") { addresses.adapter?.takeIf { it.itemCount > 1 } }
        addresses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        addresses.layout(0, 0, 1080, addresses.measuredHeight)
        addresses.getChildAt(0).performClick()
        app.idle()
        val confirm = dialog<AlertDialog>()
        assertTrue(confirm.findViewById<TextView>(android.R.id.message)!!.text.startsWith("小明,"))
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val detail = app.next(product)
        assertTrue(detail is ShareFreeDetailActivity)
        app.waitForText(detail, "逗猫棒羽毛玩具")
        app.waitForText(detail, "邀请好友助力")
        app.click(free, R.id.ll_share_mine_free)
        app.waitForText(free, "继续分享")
        // the help-detail link of the share lists the friends who helped
        row(free, "继续分享").findViewById<View>(R.id.ll_free_help_detail).performClick()
        app.waitFor("the helpers popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
    }
}
