/*
 * Shows the logged-in user's balance and VIP texts fetched from the API, and links to the bill,
 * withdrawal, VIP and bank-card screens. The activity registers with EventBus in onPreInit and
 * unregisters in onRelease. While it is registered, every RefreshEvent2 reruns initView, which
 * sends the balance request again and rewrites the four text views.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BalanceResult
import com.garlaren.taxiu.event.RefreshEvent2
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.vip.VipActivity
import kotlinx.android.synthetic.main.activity_my_balance.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyBalanceActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_my_balance
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // Each run starts a new request keyed by the logged-in user id. A failed refresh leaves the
        // previous texts on screen.
        ApiClient.getService().getBalanceInfo(AppSettings.getLoginUserId())
                .compose(SchedulerTransformers.applySchedulers<BalanceResult>())
                .subscribe(BalanceResultCallback(this))
    }

    override fun initListener() {
        btn_account_balance.setOnClickListener {
            BalanceBillActivity.start(this)
        }

        btn_withdraw_deposit.setOnClickListener {
            // A null or blank phone, for example "  ", stops here with a toast instead of opening
            // the withdraw screen.
            val phone = AppSettings.getLoginUserPhone()

            if (phone.isNullOrBlank()) {
                showErrorMessage("请先绑定手机")
                return@setOnClickListener
            } else {
                WithdrawDepositActivity.start(this@MyBalanceActivity)
            }
        }

        btn_my_vip.setOnClickListener {
            VipActivity.launch(this)
        }

        btn_my_bank_card.setOnClickListener {
            // Passes the manage type, which BankCardActivity forwards to BankCardFragment.
            BankCardActivity.start(this, firstValue)
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        // Pairs with unregister in onRelease. A registration left in place would keep delivering
        // RefreshEvent2 to this instance.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMainEvent(event: RefreshEvent2) {
        initView()
    }

    override fun getTitleText(): String {
        return "我的余额"
    }

    companion object {

        /**
         * These are getters with no backing field, and they return the same constant on every
         * read.
         */
        val firstValue: Int
            get() = 1

        val thirdValue: Int
            get() = 3

        val secondValue: Int
            get() = 2

        fun launch(activity: Activity) {
            val intent = Intent(activity, MyBalanceActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
