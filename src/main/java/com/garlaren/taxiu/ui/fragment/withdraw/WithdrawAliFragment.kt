/*
 * Runs the Ali withdrawal form, with account, name and amount fields and a confirm button.
 * onContainerReady binds the lateinit views, which must happen before initListener attaches the
 * watchers and click listener, because touching an unset lateinit throws. Each keystroke in any
 * field goes through a watcher back to updateButtonState. initView requests the balance tip for
 * the logged-in user, and AliBalanceObserver shows it. The button hands the three field values to
 * AliSubmitClickListener.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseFragment

/**
 * 功能：  Ali提现
 */
class WithdrawAliFragment : BaseFragment() {

    companion object {
        /**
         * Puts categoryId into the arguments bundle under the key "categoryId".
         */
        fun newInstance(categoryId: Int): WithdrawAliFragment = WithdrawAliFragment().apply {
            val args = Bundle()
            args.putInt("categoryId", categoryId)
            arguments = args
        }
    }

    private lateinit var mButton: Button
    /**
     * Internal so AliSubmitClickListener can read the entered values when it builds the request.
     */
    internal lateinit var mEdAliAccount: EditText
    internal lateinit var mEdAliName: EditText
    internal lateinit var mEdMoney: EditText

    override fun getLayoutId() = R.layout.activity_withdraw_ali

    override fun initListener() {
        mEdAliAccount.addTextChangedListener(AliAccountWatcher(this))
        mEdAliName.addTextChangedListener(AliNameWatcher(this))
        mEdMoney.addTextChangedListener(AliMoneyWatcher(this))
        mButton.setOnClickListener(AliSubmitClickListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // The response goes to AliBalanceObserver, which writes the balance text or shows the
        // error message.
        ApiClient.getService().getWithdrawHint(AppSettings.getLoginUserId())
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(AliBalanceObserver(this))
    }

    /**
     * All three watchers call this on every text change. The button is enabled only when every
     * field is non-empty: amount "10" with an account but an empty name leaves it disabled. The
     * amount's format is not checked here.
     */
    fun updateButtonState() {
        val sequence = mEdMoney.text.toString()
        val account = mEdAliAccount.text.toString()
        val name = mEdAliName.text.toString()
        if (sequence.isNotEmpty() && account.isNotEmpty() && name.isNotEmpty()) {
            mButton.isEnabled = true
            mButton.isClickable = true
        } else {
            mButton.isEnabled = false
            mButton.isClickable = false
        }
    }

    override fun onContainerReady(rootView: ViewGroup?) {
        super.onContainerReady(rootView)
        // The !! makes a null root view fail at once, before initListener reaches any field.
        mButton = rootView?.findViewById<Button>(R.id.btn_confirm_ali)!!
        mEdAliAccount = rootView.findViewById<EditText>(R.id.et_ali_account)!!
        mEdAliName = rootView.findViewById(R.id.et_ali_name)
        mEdMoney = rootView.findViewById(R.id.et_money_ali)
    }
}
