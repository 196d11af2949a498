package com.garlaren.taxiu

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import com.garlaren.taxiu.ui.activity.balance.MyBalanceActivity
import com.garlaren.taxiu.ui.activity.vip.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    @get:Rule val app = AppRule()

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun toast(text: String) = app.waitFor("the toast \"$text\"") { if (ShadowToast.getTextOfLatestToast() == text) Unit else null }

    @Test fun seeTheBalanceAndWithdrawToAlipay() {
        app.login()
        val balance = app.start(MyBalanceActivity::class.java)
        app.waitForText(balance, "500.00")
        app.click(balance, R.id.btn_withdraw_deposit)
        val withdraw = app.next(balance)
        app.waitForText(withdraw, "本月还可提现3次")
        type(withdraw, R.id.et_ali_account, "ali@example.com")
        type(withdraw, R.id.et_ali_name, "小明")
        type(withdraw, R.id.et_money_ali, "600")
        app.click(withdraw, R.id.btn_confirm_ali)
        toast("余额不足")
        type(withdraw, R.id.et_money_ali, "100")
        app.click(withdraw, R.id.btn_confirm_ali)
        val dialog = app.waitFor("the success dialog") { ShadowAlertDialog.getLatestAlertDialog() }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitForText(balance, "400.00")
        app.click(balance, R.id.btn_account_balance)
        app.waitForText(app.next(balance), "提现到支付宝 ali@example.com")
    }

    @Test fun addABankCardAndSeeItInTheList() {
        app.login()
        val balance = app.start(MyBalanceActivity::class.java)
        app.click(balance, R.id.btn_my_bank_card)
        val cards = app.next(balance)
        app.click(cards, R.id.tv_add_bank_card)
        val add = app.next(cards)
        app.click(add, R.id.btn_save_bank_card)
        toast("请输入持卡人姓名")
        type(add, R.id.et_account_name, "小明")
        app.click(add, R.id.rl_choose_bank_type)
        val banks = app.waitFor("the bank list") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        banks.listView.performItemClick(banks.listView.getChildAt(0), 0, 0)
        app.idle()
        app.waitForText(add, "工商银行")
        type(add, R.id.et_card_num, "6222020200112233445")
        app.click(add, R.id.btn_save_bank_card)
        app.waitFor("the card to be saved") { if (add.isFinishing) Unit else null }
        app.click(balance, R.id.btn_my_bank_card)
        app.waitForText(app.next(balance), "尾号（3445）")
    }

    @Test fun seeTheVipCentre() {
        app.login()
        val vip = app.start(VipActivity::class.java)
        app.waitForText(vip, "暂未开通会员")
        app.waitForText(vip, "立即开通会员卡")
        assertEquals(true, AppRule.texts(vip).any { it.contains("皇家成犬粮") })
    }
}
