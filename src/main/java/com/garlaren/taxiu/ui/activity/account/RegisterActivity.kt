/*
 * Registration with phone, password, SMS or voice code and an optional invite code, as an
 * AccountPresenter.RegisterView. A sent code starts the countdown on both code buttons
 * (CountDownListener); the agreement and privacy links open in WebActivity. The new account is
 * stored by the subscriber and goes on to the first-time steps (PetStageActivity).
 */
package com.garlaren.taxiu.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.LoginBean
import com.garlaren.taxiu.presenter.AccountPresenter
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.utils.CountdownTimer
import kotlinx.android.synthetic.main.activity_register.*

/**
 * 注册
 */
class RegisterActivity : BaseActivity(), AccountPresenter.RegisterView {

    // Set in onPreInit and cleared in onRelease; while it is null, the register button does
    // nothing.
    var presenter: AccountPresenter<AccountPresenter.RegisterView>? = null
    // The timer and its CountDownListener are built on first use. onRelease calls cancel() on it,
    // so a screen that never asked for a code still builds it at that point.
    private val countdown by lazy { CountdownTimer.create().setTimeCountListener(CountDownListener(this)) }

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun onPreInit() {
        super.onPreInit()
        presenter = AccountPresenter()
        // Attaches with this activity as the RegisterView, so code requests and registration
        // results come back through onRequestStart, onRegisterSuccess and the error callbacks.
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        // The countdown is cancelled before the presenter is released, so the timer stops along
        // with the screen.
        countdown.cancel()
        presenter?.detach()
        presenter = null
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initListener() {
        // The SMS and voice buttons use separate listeners, but both lead to onRequestStart once a
        // code is sent.
        tv_get_sms.setOnClickListener(RegisterSmsClickListener(this))
        tv_voice_code.setOnClickListener(RegisterVoiceClickListener(this))
        tv_user_agreement.setOnClickListener(UserAgreementListener(this))
        tv_privacy.setOnClickListener(PrivacyAgreementListener(this))
        iv_back.setOnClickListener { finish() }
        btn_register.setOnClickListener {
            // Each field is sent as typed, minus surrounding spaces. An empty invite code goes as
            // an empty string.
            presenter?.register(et_phone.text.toString().trim(), et_password.text.toString().trim(),
                    et_sms.text.toString().trim(), et_invite_code.text.toString().trim())
        }
    }

    override fun onRequestStart() {
        // Both code buttons are locked together, so neither an SMS nor a voice code can be
        // requested again until onCountdownFinished.
        tv_get_sms.isEnabled = false
        tv_voice_code.isEnabled = false
        countdown.start()
    }

    // Undoes onRequestStart: both buttons are enabled again and their labels restored.
    fun onCountdownFinished() {
        tv_get_sms.isEnabled = true
        tv_voice_code.isEnabled = true
        tv_get_sms.text = "获取验证码"
        tv_voice_code.text = "语音验证码"
    }

    override fun onRegisterSuccess(loginBean: LoginBean) {
        showMessage(true, "注册成功")
        // Hands the new account's LoginBean to the first-time steps. finish() stops Back from
        // returning to the filled-in form.
        PetStageActivity.start(mActivity, loginBean)
        finish()
    }

    override fun showToast(msg: String) {
        showErrorMessage(msg)
    }

    override fun showError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RegisterActivity::class.java))
        }

        /**
         * Gives code outside the class this screen's mActivity.
         */
        fun getHostActivity(activity: RegisterActivity): Activity = activity.mActivity
    }
}
