/*
 * Reset a forgotten password with the phone, an SMS or voice code and a new password, as an
 * AccountPresenter.ForgetPasswordView. A sent code starts the countdown on both code buttons
 * (LostPwdCountdownCallback); a reset closes the screen so the user logs in with the new password.
 */
package com.garlaren.taxiu.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.presenter.AccountPresenter
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.utils.CountdownTimer
import kotlinx.android.synthetic.main.activity_lost_pwd.*

/**
 * 忘记密码
 */
class LostPwdActivity : BaseActivity(), AccountPresenter.ForgetPasswordView {

    var presenter: AccountPresenter<AccountPresenter.ForgetPasswordView>? = null
    private var codeType = "验证码"
    private val countdown by lazy { CountdownTimer.create().setTimeCountListener(LostPwdCountdownCallback(this)) }

    override fun getLayoutId(): Int = R.layout.activity_lost_pwd

    override fun onPreInit() {
        super.onPreInit()
        presenter = AccountPresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        countdown.cancel()
        presenter?.detach()
        presenter = null
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initListener() {
        tv_get_sms.setOnClickListener(LostPwdSmsClickListener(this))
        tv_voice_code.setOnClickListener(LostPwdVoiceClickListener(this))
        btn_submit.setOnClickListener(LostPwdSubmitListener(this))
        iv_back.setOnClickListener { finish() }
    }

    /** Names the kind of code asked for last, for the message shown once it is sent. */
    fun setCodeType(type: String) {
        codeType = type
    }

    override fun onRequestStart() {
        showMessage(true, "${codeType}已发送")
        tv_get_sms.isEnabled = false
        tv_voice_code.isEnabled = false
        countdown.start()
    }

    fun resetCountdownViews() {
        tv_get_sms.isEnabled = true
        tv_voice_code.isEnabled = true
        tv_get_sms.text = "获取验证码"
        tv_voice_code.text = "语音验证码"
    }

    override fun onResetSuccess() {
        showMessage(true, "密码重置成功")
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
            activity.startActivity(Intent(activity, LostPwdActivity::class.java))
        }

        fun getPresenter(activity: LostPwdActivity) = activity.presenter
    }
}
