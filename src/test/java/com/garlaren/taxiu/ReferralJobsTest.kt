package com.garlaren.taxiu

import android.app.Activity
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.account.LoginActivity
import com.garlaren.taxiu.ui.activity.referral.ReferralCodeActivity
import com.garlaren.taxiu.ui.activity.smallretail.BecomeCommanderActivity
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

    /** A friend registers with the demo user's code; the demo user sees the code, the friends and the referral's earning. */
    @Test fun seeMyReferralCodeFriendsAndEarnings() {
        val login = app.start(LoginActivity::class.java)
        app.click(login, R.id.tv_register)
        val register = app.next(login)
        app.type(register, R.id.et_phone, "13900000009")
        app.click(register, R.id.tv_get_sms)
        app.type(register, R.id.et_sms, "123456")
        app.type(register, R.id.et_password, "abc123")
        app.type(register, R.id.et_invite_code, "T100001")
        app.click(register, R.id.btn_register)
        app.next(register)
        AppSettings.logout()
        app.login()
        val referral = app.start(ReferralCodeActivity::class.java)
        app.waitForText(referral, "助力码:T100001")
        app.tap(referral, "好友列表")
        app.waitForText(app.next(referral), "喵星人")
        app.tap(referral, "推荐收益")
        val earnings = app.next(referral)
        app.waitForText(earnings, "宠友0009")
        assertEquals("20", earnings.findViewById<TextView>(R.id.tv_earning_number).text.toString())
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

    /** Opens share-for-free from the main screen's store menu entry "0元免费领". */
    private fun shareForFree(): Activity {
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_store)
        app.waitFor("the store menu") {
            // lay the screen out, so that the store's pager builds its page
            app.layout(main.window.decorView)
            if (AppRule.texts(main).contains("0元免费领")) Unit else null
        }
        row(main, "0元免费领").performClick()
        return app.next(main).also { assertTrue(it is ShareFreeActivity) }
    }

    /** The store menu's "0元免费领" lists the free products; one is applied for with a spec and an address, then followed on "mine". */
    @Test fun applyForAFreeProductAndFollowIt() {
        app.login()
        val free = shareForFree()
        app.waitForText(free, "逗猫棒羽毛玩具")
        app.waitForText(free, "需3人助力")
        app.tap(free, "规则")
        app.waitFor("the rules popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing && it.contentView.findViewById<View>(R.id.tab_layout) != null } }.dismiss()
        row(free, "逗猫棒羽毛玩具").performClick()
        val product = app.next(free)
        app.waitForText(product, "免费领")
        app.waitForScreenText(product, "需3人助力")
        app.waitForScreenText(product, "100%")  // the share of good ratings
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
        app.waitForScreenText(detail, "还没有好友助力")
        app.tap(free, "我的分享")
        app.waitForScreenText(free, "继续分享")
        // the help-detail link of the demo user's earlier, failed share lists the friend who helped
        app.tap(free, "助力详情")
        val popup = app.waitFor("the helpers popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing && it.contentView.findViewById<View>(R.id.friend_help_recycler_view) != null } }
        app.layout(popup.contentView)
        val helpers = popup.contentView.findViewById<RecyclerView>(R.id.friend_help_recycler_view)
        assertEquals("喵星人", helpers.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_username)?.text?.toString())
        popup.dismiss()
        // that share's page lists the helper too
        app.tap(free, "免单失败")
        val failed = app.next(free)
        assertTrue(failed is ShareFreeDetailActivity)
        app.waitForScreenText(failed, "喵星人")
        // the share that three friends helped lists them as helped
        app.tap(free, "免单成功")
        app.waitForScreenText(app.next(free), "助力成功")
    }

    /** Share-for-free asks a logged-out user to log in; once logged in there, its mine tab shows the user's earlier shares. */
    @Test fun shareForFreeAsksForALoginThenShowsMyShares() {
        val free = shareForFree()
        app.login()
        app.tap(free, "我的分享")
        app.waitForScreenText(free, "免单失败")
    }

    /** The store menu's "邀请赚钱" page lists the fans and their orders by tier when its page asks (all, the user's own, theirs),
     *  and a fan's orders by state. */
    @Test fun seeMyFansByTierAndTheirOrders() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_store)
        app.waitForScreenText(main, "邀请赚钱")
        app.tap(main, "邀请赚钱")
        val commander = app.next(main) as BecomeCommanderActivity
        commander.jmpFansActivity()  // what the page's fans button calls
        val fans = app.next(commander) as android.support.v4.app.FragmentActivity
        /** The texts [id] of the rows on the pager's [page]. */
        fun rows(screen: android.support.v4.app.FragmentActivity, page: Int, id: Int): List<String> {
            screen.findViewById<ViewPager>(R.id.vp).currentItem = page
            AppRule.texts(screen)
            val rows = screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp}:$page")!!.view!!.findViewById<RecyclerView>(R.id.recycler_view)
            return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(id).text.toString() }
        }
        fun waitForRows(screen: android.support.v4.app.FragmentActivity, page: Int, id: Int, shown: List<String>) =
            app.waitFor("$shown on page $page: ${rows(screen, page, id)}") { if (rows(screen, page, id) == shown) Unit else null }
        for ((page, shown) in listOf(0 to listOf("喵星人", "汪汪队"), 1 to listOf("汪汪队"), 2 to listOf("喵星人"))) waitForRows(fans, page, R.id.my_fans_name, shown)
        commander.jmpFansOrderActivity()
        val orders = app.next(commander) as android.support.v4.app.FragmentActivity
        for ((page, shown) in listOf(0 to listOf("喵星人", "汪汪队"), 1 to listOf("汪汪队"), 2 to listOf("喵星人"))) waitForRows(orders, page, R.id.my_fans_name_order, shown)
        // the income of the fan's settled order is received, that of the paid one still expected
        assertEquals(listOf("3.00"), rows(orders, 1, R.id.tv_fans_order_money))
        assertEquals(listOf("9.45"), rows(orders, 1, R.id.tv_fans_order_money_predict))
        app.tap(orders, "汪汪队")
        val detail = app.next(orders) as android.support.v4.app.FragmentActivity
        // a fan's orders: the paid one counts as paid, the received one as settled, the unpaid one not at all
        waitForRows(detail, 0, R.id.my_fans_order_detail_type, listOf("已付款", "已结算"))
        waitForRows(detail, 3, R.id.my_fans_order_detail_type, listOf("已结算"))
    }
}
