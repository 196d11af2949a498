/*
 * Login with the phone and an SMS or voice code, as an AccountPresenter.PhoneLoginView. The code
 * buttons ask the presenter for a code and count down once it is sent; the login button sends the
 * phone and code. A finished login posts LoginEvent (the guide and password screens close too) and
 * closes; a user who has not done the first-time steps is sent to PetStageActivity by the subscriber.
 */
package com.garlaren.taxiu.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.event.LoginEvent
import com.garlaren.taxiu.presenter.AccountPresenter
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.utils.CountdownTimer
import kotlinx.android.synthetic.main.activity_phone_login.*
import org.greenrobot.eventbus.EventBus

/**
 * 手机验证码登录
 */
class PhoneLoginActivity : BaseActivity(), AccountPresenter.PhoneLoginView, CountdownTimer.TimeCountListener {

    var presenter: AccountPresenter<AccountPresenter.PhoneLoginView>? = null
    private val countdown = CountdownTimer.create().setTimeCountListener(this)

    override fun getLayoutId(): Int = R.layout.activity_phone_login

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
        tv_get_sms.setOnClickListener(SmsCodeClickListener(this))
        tv_voice_code.setOnClickListener(VoiceCodeClickListener(this))
        btn_login.setOnClickListener(PhoneLoginClickListener(this))
        iv_back.setOnClickListener { finish() }
    }

    override fun onRequestStart() {
        tv_get_sms.isEnabled = false
        tv_voice_code.isEnabled = false
        countdown.start()
    }

    override fun onTick(seconds: Long) {
        tv_get_sms.text = "${seconds}秒"
        tv_voice_code.text = "${seconds}秒"
    }

    override fun onFinish() {
        tv_get_sms.isEnabled = true
        tv_voice_code.isEnabled = true
        tv_get_sms.text = "获取验证码"
        tv_voice_code.text = "语音验证码"
    }

    override fun onLoginComplete() {
        showMessage(true, "登录成功")
        EventBus.getDefault().post(LoginEvent())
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
            activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
        }
    }
}
