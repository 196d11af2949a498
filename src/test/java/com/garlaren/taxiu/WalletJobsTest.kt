package com.garlaren.taxiu

import android.app.Activity
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The WeChat SDK jar has no stack map frames (the JVM refuses it); instrumenting it makes Robolectric compute them. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    @get:Rule val app = AppRule()

    /** Logs in and opens the mine tab of the main screen, where the balance and VIP entries are. */
    private fun mineTab(): MainActivity {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        return main
    }

    private fun open(from: Activity, word: String): Activity {
        app.tap(from, word)
        return app.next(from)
    }

    /** Types [digits] on the number pad of the pay-password window (keys 1-9, then 0 at position 10). */
    private fun typePassword(digits: String) {
        val root = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val keys = root.findViewById<RecyclerView>(R.id.rv_keyboard)
        for (d in digits) keys.findViewHolderForAdapterPosition(if (d == '0') 10 else d - '1')!!.itemView.findViewById<View>(R.id.tv_key).performClick()
        app.idle()
    }

    @Test fun seeTheBalanceAndWithdrawToAlipay() {
        val balance = open(mineTab(), "我的余额")
        app.waitForText(balance, "500.00")
        val withdraw = open(balance, "提现")
        app.waitForText(withdraw, "本月还可提现3次")
        app.type(withdraw, R.id.et_ali_account, "ali@example.com")
        app.type(withdraw, R.id.et_ali_name, "小明")
        app.type(withdraw, R.id.et_money_ali, "600")
        app.tap(withdraw, "确认提现")
        app.toast("余额不足")
        app.type(withdraw, R.id.et_money_ali, "100")
        app.tap(withdraw, "确认提现")
        val dialog = app.waitFor("the success dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitForText(balance, "400.00")
        app.waitForText(open(balance, "余额明细"), "提现到支付宝 ali@example.com")
    }

    @Test fun addABankCardAndSeeItInTheList() {
        val balance = open(mineTab(), "我的余额")
        val cards = open(balance, "我的银行卡")
        app.click(cards, R.id.tv_add_bank_card)
        val add = app.next(cards)
        app.click(add, R.id.btn_save_bank_card)
        app.toast("请输入持卡人姓名")
        app.type(add, R.id.et_account_name, "小明")
        app.click(add, R.id.rl_choose_bank_type)
        val banks = app.waitFor("the bank list") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        banks.listView.performItemClick(banks.listView.getChildAt(0), 0, 0)
        app.idle()
        app.waitForText(add, "工商银行")
        app.type(add, R.id.et_card_num, "6222020200112233445")
        app.click(add, R.id.btn_save_bank_card)
        app.waitFor("the card to be saved") { if (add.isFinishing) Unit else null }
        app.waitForText(open(balance, "我的银行卡"), "尾号（3445）")
    }

    @Test fun seeTheVipCentre() {
        val vip = open(mineTab(), "会员中心")
        app.waitForText(vip, "暂未开通会员")
        app.waitForText(vip, "立即开通会员卡")
        assertEquals(true, AppRule.texts(vip).any { it.contains("皇家成犬粮") })
        app.waitForText(open(vip, "免运费"), "免运费")  // a privilege of the card opens its page
    }

    /** Paying by WeChat answers unpaid; paid from the balance with the pay password the card opens. */
    @Test fun openTheVipCardFromTheBalance() {
        val main = mineTab()
        val vip = open(main, "会员中心")
        app.waitForText(vip, "立即开通会员卡")
        val recharge = open(vip, "立即开通会员卡")
        app.waitForText(recharge, "余额：￥500.00")
        app.tap(recharge, "立即开通")
        app.toast("请先阅读会员服务条款")
        recharge.findViewById<CheckBox>(R.id.cb_recharge_agent).isChecked = true
        app.tap(recharge, "立即开通")  // WeChat Pay is chosen first
        app.toast("您还没有安装微信")
        recharge.findViewById<ViewGroup>(R.id.choose_pay_type_layout).getChildAt(2).performClick()  // 余额支付
        app.tap(recharge, "立即开通")
        typePassword("123456")
        app.waitForText(vip, "续费会员卡")  // the VIP centre underneath reloads once the card is open
        // the card's gift coupons show (the month card has none), not the user's older ones
        val gift = app.waitFor("the card's gift coupons") {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<TextView>(R.id.tv_gift_coupon_num)
        }
        assertEquals("共0张优惠券", gift.text.toString())
        app.waitForText(open(main, "我的余额"), "480.10")
    }
}
