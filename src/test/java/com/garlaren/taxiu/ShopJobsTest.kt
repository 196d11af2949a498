package com.garlaren.taxiu

import android.app.Activity
import android.content.DialogInterface
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.ui.activity.PictureAndVideoPreviewActivity
import com.garlaren.taxiu.ui.activity.order.OrderDetailActivity
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.trade.CartCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The WeChat SDK jar has no stack map frames (the JVM refuses it); instrumenting it makes Robolectric compute them. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    @get:Rule val app = AppRule()

    /** Opens the product named [name] from the store tab, tapping it the way a finger would. */
    private fun productFromStore(main: Activity, name: String): Activity {
        app.click(main, R.id.tab_store)
        app.waitForScreenText(main, name)
        app.tap(main, name)
        val detail = app.next(main)
        assertEquals(ProductDetailActivity::class.java, detail.javaClass)
        return detail
    }

    /** The list row (a direct child of its RecyclerView) that shows [text], or null. */
    private fun row(root: View, text: String): View? {
        if (root is TextView && root.visibility == View.VISIBLE && root.text.toString() == text) {
            var v: View = root
            while (v.parent !is RecyclerView) v = v.parent as View
            return v
        }
        if (root is ViewGroup && root.visibility == View.VISIBLE) for (i in 0 until root.childCount) row(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Types [digits] on the number pad inside [root] (keys 1-9, then 0 at position 10). */
    private fun type(root: View, digits: String) {
        app.layout(root)
        val keys = root.findViewById<RecyclerView>(R.id.rv_keyboard)
        for (d in digits) {
            val position = if (d == '0') 10 else d - '1'
            keys.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_key).performClick()
        }
        app.idle()
    }

    /** The product page shows the product; a spec must be picked, then it goes into the cart. */
    @Test fun productPageAddsAChosenSpecToTheCart() {
        app.login()
        val main = app.start(MainActivity::class.java)
        val detail = productFromStore(main, "皇家成犬粮 鸡肉味")
        app.waitForScreenText(detail, "皇家成犬粮 鸡肉味")
        app.waitForScreenText(detail, "销量107件")
        app.click(detail, R.id.tv_add_cart)
        val sheet = app.waitFor("the spec sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.addCartButton) != null } }
        sheet.findViewById<View>(R.id.addCartButton).performClick()
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<ViewGroup>(R.id.product_model_view).getChildAt(1).performClick()
        sheet.findViewById<View>(R.id.addCartButton).performClick()
        app.waitFor("the spec sheet to close") { if (sheet.isShowing) null else Unit }
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast())
        app.click(detail, R.id.ll_cart)
        val cart = app.next(detail)
        app.waitForScreenText(cart, "皇家成犬粮 鸡肉味")
        app.waitForScreenText(cart, "￥399.00")
        assertTrue("8kg" in AppRule.texts(cart))  // the picked spec
        // made again by the system (a setting change, a restart), the product page shows the product again
        app.waitForScreenText(app.recreate(detail), "销量107件")
    }

    /** The picture opens the preview of both pictures; a share fails (ShareSDK stand-in); the heart fills on collect;
     *  a coupon is claimed once (a second claim is refused); parameters, chat and all reviews open. */
    @Test fun productPageCollectsClaimsACouponAndOpensTheReviews() {
        app.login()
        val main = app.start(MainActivity::class.java)
        val detail = productFromStore(main, "皇家成犬粮 鸡肉味")
        app.waitForScreenText(detail, "商品评价（2）")
        detail.findViewById<ViewGroup>(R.id.store_banner).getChildAt(0).performClick()
        val preview = app.next(detail)
        assertEquals(PictureAndVideoPreviewActivity::class.java, preview.javaClass)
        assertEquals(2, preview.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        app.click(detail, R.id.iv_share)
        val share = app.waitFor("the share sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.ll_close) != null } }
        app.layout(share.window.decorView)
        row(share.window.decorView, "微信好友")!!.performClick()
        app.waitFor("the share to fail") { if (ShadowToast.getTextOfLatestToast() == "分享失败") Unit else null }
        val heart = detail.findViewById<View>(R.id.iv_collect)
        assertEquals(false, heart.isSelected)
        app.click(detail, R.id.ll_collect)
        app.waitFor("the heart to fill") { if (heart.isSelected) Unit else null }
        app.click(detail, R.id.ll_coupon)
        val coupons = app.waitFor("the coupon sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.coupon_recycler_view) != null } }
        val take = { app.layout(coupons.window.decorView); row(coupons.window.decorView, "皇家专享券优惠券")!!.findViewById<TextView>(R.id.tv_take_it) }
        assertEquals("领取", take().text.toString())
        take().performClick()
        app.waitFor("the coupon to be claimed") { if (take().text.toString() == "已领取") Unit else null }
        take().performClick()
        app.waitFor("the second claim to be refused") { if (ShadowToast.getTextOfLatestToast() == "已经领取过了") Unit else null }
        coupons.findViewById<View>(R.id.iv_close).performClick()
        app.click(detail, R.id.ll_service)
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast())
        app.click(detail, R.id.tv_tab_detail)
        app.click(detail, R.id.ll_product_param)
        val params = app.waitFor("the parameter sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.param_recycler_view) != null } }
        app.waitFor("the parameters") { app.layout(params.window.decorView); row(params.window.decorView, "产地") }
        params.dismiss()
        app.click(detail, R.id.rl_all_evaluate)
        val reviews = app.next(detail)
        app.waitForScreenText(reviews, "狗狗很爱吃")
        app.waitForScreenText(reviews, "还行")
    }

    /** Select all totals the cart; checkout prices it, with a coupon chosen; a wrong pay password is refused, the right one pays. */
    @Test fun cartChecksOutAndPaysByBalance() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_cart)
        app.waitForScreenText(main, "渴望六种鱼猫粮")
        app.click(main, R.id.tv_cart_checkout)
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast())
        app.click(main, R.id.ll_all_check)
        app.waitForScreenText(main, "389.00")
        app.click(main, R.id.tv_cart_checkout)
        val confirm = app.next(main)
        app.waitForScreenText(confirm, "实付款：￥389.00")
        app.waitForScreenText(confirm, "张江路100号")
        app.click(confirm, R.id.rl_coupon)  // the coupons the order can use: one is chosen
        val coupons = app.start(CartCouponActivity::class.java, app.waitFor("the coupon choice") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity })
        app.waitForScreenText(coupons, "满100减10优惠券")
        app.tap(coupons, "满100减10优惠券")
        app.click(coupons, R.id.tv_finish)
        app.waitForScreenText(confirm, "实付款：￥379.00")
        app.click(confirm, R.id.tv_submit)
        type(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "111111")
        app.waitFor("the wrong password to be refused") { if (ShadowToast.getTextOfLatestToast() == "支付密码错误") Unit else null }
        app.click(confirm, R.id.tv_submit)
        type(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "123456")
        val next = app.waitFor("the paid order") { shadowOf(confirm).nextStartedActivity }
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
    }

    /** A quantity step changes the total of the chosen lines; a long press deletes a line after asking. */
    @Test fun cartStepsAQuantityAndDeletesALine() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_cart)
        app.waitForScreenText(main, "猫砂 豆腐砂 6L")
        app.click(main, R.id.ll_all_check)
        app.waitForScreenText(main, "389.00")
        row(main.window.decorView, "猫砂 豆腐砂 6L")!!.findViewById<View>(R.id.tv_increase).performClick()
        app.waitForScreenText(main, "434.00")
        val line = row(main.window.decorView, "渴望六种鱼猫粮")!!
        val list = line.parent as RecyclerView
        line.performLongClick()
        val dialog = app.waitFor("the delete question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor("the line to go") { app.layout(main.window.decorView); if (row(list, "渴望六种鱼猫粮") == null) Unit else null }
        assertEquals(true, row(list, "猫砂 豆腐砂 6L") != null)
    }

    /** Bought now and paid by WeChat, or paid from the order by Alipay, the order stays unpaid (stand-ins); by balance it is paid. */
    @Test fun unpaidOrderIsPaidFromTheBalance() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForScreenText(main, "小明")
        val detail = productFromStore(main, "冻干鸡胸肉零食")
        app.waitForScreenText(detail, "冻干鸡胸肉零食")
        app.click(detail, R.id.tv_buy_now)
        val sheet = app.waitFor("the spec sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.addCartButton) != null } }
        sheet.findViewById<ViewGroup>(R.id.product_model_view).getChildAt(0).performClick()
        sheet.findViewById<View>(R.id.addCartButton).performClick()
        val confirm = app.next(detail)
        app.waitForScreenText(confirm, "实付款：￥49.90")
        app.waitForScreenText(confirm, "100g")  // the picked spec
        confirm.findViewById<View>(R.id.cb_wechat_pay).performClick()
        app.click(confirm, R.id.tv_submit)
        val order = app.next(confirm)
        app.waitForScreenText(order, "立即付款")
        val payBy = { way: Int ->
            app.click(order, R.id.tv_order_button4)
            val payWay = app.waitFor("the pay-way sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.chqd) != null } }
            payWay.findViewById<ViewGroup>(R.id.chqd).getChildAt(way).performClick()
            payWay.findViewById<View>(R.id.btn_confirm).performClick()
            app.idle()
        }
        ShadowToast.reset()
        payBy(0)
        app.waitFor("Alipay to answer unpaid") { if (ShadowToast.getTextOfLatestToast() == "支付失败") Unit else null }
        app.waitForScreenText(order, "立即付款")
        payBy(2)
        type(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "123456")
        app.waitFor("the order to be paid") { if (ShadowToast.getTextOfLatestToast() == "支付成功") Unit else null }
        app.waitFor("the pay button to go") { app.layout(order.window.decorView); if (AppRule.texts(order).none { it == "立即付款" }) Unit else null }
    }

    /** The group purchase's product page buys at the team price; paid by balance, my group buys list the new team. */
    @Test fun groupProductPageStartsAGroupOrder() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_store)
        app.waitForScreenText(main, "超值拼团")
        app.tap(main, "超值拼团")
        val group = app.next(main)
        app.waitForScreenText(group, "渴望六种鱼猫粮")
        app.tap(group, "渴望六种鱼猫粮")
        val detail = app.next(group)
        app.waitForScreenText(detail, "渴望六种鱼猫粮")
        app.tap(detail, "立即购买")
        val sheet = app.waitFor("the spec sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.addCartButton) != null } }
        app.tap(sheet.window.decorView, "1.8kg")
        app.tap(sheet.window.decorView, "确定")
        val confirm = app.next(detail)
        app.waitForScreenText(confirm, "实付款：￥259.00")
        app.click(confirm, R.id.tv_submit)
        type(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "123456")
        app.waitFor("the paid order") { shadowOf(confirm).nextStartedActivity }
        app.click(main, R.id.tab_mine)
        app.click(main, R.id.rl_my_group)
        app.waitForText(app.next(main), "3人团，还差1人成团")
        // the group purchase counts the new member too
        app.click(main, R.id.tab_store)
        app.tap(main, "超值拼团")
        app.waitForText(app.next(main), "3人团，2人已参团")
    }

    /** The pay password screen of the settings, reached from the mine tab. */
    private fun payPasswordScreen(): Activity {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForScreenText(main, "小明")
        app.click(main, R.id.im_setting)
        val settings = app.next(main)
        app.click(settings, R.id.tv_pay_password)
        return app.next(settings)
    }

    /** Changing the pay password asks for the old one; a wrong old password is refused. */
    @Test fun changingThePayPasswordRefusesAWrongOldOne() {
        val modify = payPasswordScreen()
        type(modify.window.decorView, "111111")
        app.waitFor("the wrong old password to be refused") { if (ShadowToast.getTextOfLatestToast() == "支付密码错误") Unit else null }
        type(modify.window.decorView, "123456")
        val next = app.waitFor("the new password screen") { shadowOf(modify).nextStartedActivity }
        assertEquals("PAY_PASSWORD_RESET", next.getStringExtra("COME_TYPE"))
    }

    /** A forgotten pay password: the code sent to the user's phone (shown masked), typed into its six boxes, leads on. */
    @Test fun forgottenPayPasswordGoesOnWithTheCodeSent() {
        val modify = payPasswordScreen()
        app.tap(modify, "忘记密码？")
        val code = app.next(modify)
        app.waitForScreenText(code, "138  ****  8000")
        type(code.window.decorView, "123456")
        // a delete after the sixth digit
        code.findViewById<RecyclerView>(R.id.rv_keyboard).findViewHolderForAdapterPosition(11)!!.itemView.findViewById<View>(R.id.rl_del).performClick()
        val next = app.waitFor("the new password screen") { shadowOf(code).nextStartedActivity }
        assertEquals("PAY_PASSWORD_FIND", next.getStringExtra("COME_TYPE"))
    }
}
