/*
 * Withdraws the balance to Alipay (KIND 1) or to a bank card (KIND 2): two tabs, each a form
 * fragment, under the hint of how many withdrawals are left this month. A successful withdrawal
 * shows a dialog whose button refreshes the balance page and closes this screen.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.WithdrawHintBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.withdraw.WithdrawAliFragment
import com.garlaren.taxiu.ui.fragment.withdraw.WithdrawCardFragment
import com.garlaren.taxiu.widget.ConfirmDialog
import kotlinx.android.synthetic.main.activity_withdraw.*

class WithdrawDepositActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_withdraw

    override fun getTitleText(): String = "提现"

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        showTab(0)
        ApiClient.getService().getWithdrawHint(AppSettings.getLoginUserId())
                .compose(SchedulerTransformers.applySchedulers<WithdrawHintBean>())
                .subscribe(WithdrawHintCallback(this))
    }

    override fun initListener() {
        tv_withdraw_ali.setOnClickListener { showTab(0) }
        tv_withdraw_card.setOnClickListener { showTab(1) }
    }

    private fun showTab(index: Int) {
        tv_withdraw_ali.isSelected = index == 0
        tv_withdraw_card.isSelected = index == 1
        supportFragmentManager.beginTransaction()
                .replace(R.id.withdraw_container, if (index == 0) WithdrawAliFragment.newInstance(1) else WithdrawCardFragment.newInstance(2))
                .commit()
    }

    fun onWithdrawSuccess() {
        ConfirmDialog.Builder(this)
                .setTitle("提现申请已提交")
                .setMessage("请耐心等待审核，审核通过后款项将转入您的账户")
                .setPositiveButton("确定", WithdrawDialogListener(this))
                .show()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WithdrawDepositActivity::class.java))
        }
    }
}
