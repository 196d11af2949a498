/*
 * Binds a phone to an account, as an AccountPresenter.BindingPhoneView. Opened with start after a
 * WeChat/QQ/Alipay sign-in whose openId has no account yet (the phone, code and optional invite code
 * open one; tv_skip opens it without a phone), or with launch for a logged-in user without a phone.
 * A bound or skipped account is stored by the subscriber; the screen then posts LoginEvent and closes.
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
import kotlinx.android.synthetic.main.activity_binding_phone.*
import org.greenrobot.eventbus.EventBus

/**
 * 绑定手机号
 */
class BindingPhoneActivity : BaseActivity(), AccountPresenter.BindingPhoneView, CountdownTimer.TimeCountListener {

    var presenter: AccountPresenter<AccountPresenter.BindingPhoneView>? = null
    val loginType by lazy { intent.getIntExtra("type", 0) }
    val openId: String by lazy { intent.getStringExtra("openId") ?: "" }
    val logo: String by lazy { intent.getStringExtra("logo") ?: "" }
    val nickname: String by lazy { intent.getStringExtra("nickname") ?: "" }
    val isThirdPartyBinding by lazy { intent.hasExtra("openId") }
    private var codeType = "验证码"
    private val countdown = CountdownTimer.create().setTimeCountListener(this)

    override fun getLayoutId(): Int = R.layout.activity_binding_phone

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
        tv_get_sms.setOnClickListener(BindingPhoneSmsClickListener(this))
        tv_voice_code.setOnClickListener(BindingPhoneVoiceClickListener(this))
        btn_submit.setOnClickListener(BindingPhoneSubmitClickListener(this))
        tv_skip.setOnClickListener(BindingPhoneOpenIdClickListener(this))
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

    override fun onBindSuccess() {
        showMessage(true, "登录成功")
        EventBus.getDefault().post(LoginEvent())
        finish()
    }

    override fun onBindSkip() {
        onBindSuccess()
    }

    override fun showToast(msg: String) {
        showErrorMessage(msg)
    }

    override fun showError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    companion object {
        fun start(activity: Activity, type: Int, openId: String, logo: String, nickname: String) {
            activity.startActivity(Intent(activity, BindingPhoneActivity::class.java)
                    .putExtra("type", type).putExtra("openId", openId).putExtra("logo", logo).putExtra("nickname", nickname))
        }

        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, BindingPhoneActivity::class.java))
        }
    }
}
