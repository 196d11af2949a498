/*
 * Password login screen that acts as an AccountPresenter.LoginView. It creates and attaches the
 * presenter in onPreInit and detaches it in onRelease, watches both input fields to toggle the
 * login button, and wires each button to its own listener class. Third-party authorization results
 * come back through onAuthSuccess and are forwarded to the presenter's thirdPartyLogin, and a
 * later onLoginSuccess opens BindingPhoneActivity. onLoggedIn ends the flow by posting LoginEvent
 * and closing.
 */
package com.garlaren.taxiu.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import cn.jpush.android.api.JPushInterface
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.event.LoginEvent
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.garlaren.taxiu.presenter.AccountPresenter
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.utils.AppManager
import kotlinx.android.synthetic.main.activity_login.*
import org.greenrobot.eventbus.EventBus

/**
 * 登录页
 */
class LoginActivity : BaseActivity(), AccountPresenter.LoginView, TextWatcher {

    /**
     * Null outside the span from onPreInit to onRelease; every use goes through ?. so late
     * callbacks do nothing.
     */
    var presenter: AccountPresenter<AccountPresenter.LoginView>? = null

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun onAuthCancelled() {
        showErrorMessage("取消授权")
    }

    override fun onLoggedIn() {
        showMessage(true, "登录成功")
        // Posting LoginEvent lets subscribers such as LoginGuideActivity finish as well.
        EventBus.getDefault().post(LoginEvent())
        finish()
    }

    override fun initView() {
    }

    override fun initListener() {
        //输入控制
        et_phone.addTextChangedListener(this)
        // Both fields share this watcher, so typing in either one re-runs the button check in
        // onTextChanged.
        et_password.addTextChangedListener(this)
        //注册，手机登录，忘记密码
        tv_register.setOnClickListener(LoginRegisterClickListener(this))
        tv_phone_login.setOnClickListener(LoginPhoneLoginClickListener(this))
        tv_forget.setOnClickListener(LoginLostPwdClickListener(this))
        //登录按钮
        btn_login.setOnClickListener(LoginSubmitClickListener(this))
        //QQ/微信/支付宝/关闭按钮
        iv_qq.setOnClickListener(LoginQqClickListener(this))
        iv_wechat.setOnClickListener(LoginWeChatClickListener(this))
        iv_alipay.setOnClickListener(LoginOneKeyClickListener(this))
        iv_back.setOnClickListener(LoginCloseClickListener(this))
    }

    override fun onPreInit() {
        super.onPreInit()
        presenter = AccountPresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
    }

    override fun initData(savedInstanceState: Bundle?) {
        //删除极光别名
        JPushInterface.deleteAlias(GlobalApplication.applicationDelegate, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().clearAll()
    }

    /**
     * AccountPresenter.LoginView
     */
    override fun onAuthSuccess(type: Int, token: String, userLogo: String, username: String) {
        LogUtils.debug("tag", "$userLogo-$username")
        // Hands the authorization type, token, avatar and name on to the presenter's
        // thirdPartyLogin.
        presenter?.thirdPartyLogin(type, token, userLogo, username)
    }

    override fun onLoginSuccess(type: Int, openId: String, logo: String, nickname: String) {
        // Opens BindingPhoneActivity with the type, openId, logo and nickname received here.
        BindingPhoneActivity.start(mActivity, type, openId, logo, nickname)
    }

    override fun showToast(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun onAuthError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    /**
     * TextWatcher 监听输入框变化
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val phone = et_phone.text.toString().trim()
        val password = et_password.text.toString().trim()
        // Both values are re-read from the fields on every change, and the button is enabled only
        // when both checks pass; for example, a valid phone with a password that fails isPassword
        // keeps it disabled.
        btn_login.isEnabled = ValidateUtils.isPhone(phone) && ValidateUtils.isPassword(password)
    }

    companion object {
        /**
         * 入口
         */
        fun start(activity: Activity) {
            // Starts the screen with no extras, using the given activity as context.
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
