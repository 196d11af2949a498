/*
 * Entry screen that acts as an AccountPresenter.LoginView like LoginActivity, wiring each of its
 * buttons to its own listener class. It registers with EventBus and attaches its presenter in
 * onPreInit, then undoes both in onRelease. Any LoginEvent, including the one its own onLoggedIn
 * posts, finishes it.
 */
package com.garlaren.taxiu.ui.activity.account

import android.os.Bundle
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.event.LoginEvent
import com.garlaren.taxiu.presenter.AccountPresenter
import com.garlaren.taxiu.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_login_guide.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 登录指引页
 */
class LoginGuideActivity : BaseActivity(), AccountPresenter.LoginView {

    /**
     * Set in onPreInit and cleared in onRelease; calls go through ?. so nothing runs after
     * release.
     */
    var presenter: AccountPresenter<AccountPresenter.LoginView>? = null

    override fun getLayoutId() = R.layout.activity_login_guide

    override fun onAuthCancelled() {
        showErrorMessage("取消授权")
    }

    override fun onLoggedIn() {
        showMessage(true,"登录成功")
        EventBus.getDefault().post(LoginEvent())
        finish()
    }

    override fun initView() {
    }

    override fun initListener() {
        iv_back.setOnClickListener(LoginGuideCloseClickListener(this))
        ll_wechat_login.setOnClickListener(LoginGuideOtherLoginClickListener(this))
        tv_other_login_type.setOnClickListener(LoginGuideToLoginClickListener(this))
        tv_user_agent.setOnClickListener(LoginGuideUserAgreementClickListener(this))
        tv_privacy_agent.setOnClickListener(LoginGuidePrivacyClickListener(this))
    }

    override fun onPreInit() {
        super.onPreInit()
        //事件注册
        EventBus.getDefault().register(this)
        //基础模块初始化
        presenter = AccountPresenter()
        // Registration must happen before any LoginEvent is posted, or this screen would stay open
        // after a login elsewhere.
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        // Undoes onPreInit: it unregisters from EventBus and then detaches the presenter, so
        // neither keeps a reference to this activity.
        super.onRelease()
        //注销事件
        EventBus.getDefault().unregister(this)
        //基础模块回收
        presenter?.detach()
        presenter = null
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * AccountPresenter.LoginView
     */
    override fun onAuthSuccess(type: Int, token: String, userLogo: String, username: String) {
        LogUtils.debug("tag", "$userLogo-$username")
        // Forwards the authorization type, token, avatar and name to the presenter's
        // thirdPartyLogin.
        presenter?.thirdPartyLogin(type, token, userLogo, username)
    }

    override fun onLoginSuccess(type: Int, openId: String, logo: String, nickname: String) {
        BindingPhoneActivity.start(mActivity, type, openId, logo, nickname)
    }

    override fun showToast(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun onAuthError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    /**
     * 事件
     */
    @Subscribe
    fun onMainEvent(event: LoginEvent) {
        // Fires for a LoginEvent from any screen, such as LoginActivity's onLoggedIn, so this
        // guide closes once a login has succeeded anywhere.
        finish()
    }
}
