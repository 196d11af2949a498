/*
 * Runs the account screens: each method validates phone, code, password or openId locally, shows a
 * message and returns on the first bad field, and otherwise sends one ApiClient request through
 * the ObservableRequest model with a subscriber chosen for that operation. Each method first casts
 * the view to the view interface it needs and does nothing if the attached view does not implement
 * it. Wechat and QQ login go through ShareSDK platforms whose listeners report back to the
 * LoginView, after which thirdPartyLogin calls the server. Requests are skipped while model is
 * null.
 */
package com.garlaren.taxiu.presenter

import android.app.Activity
import android.text.TextUtils
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.LoginBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.utils.AppManager
import fraud.sdk.device.DeviceUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

class AccountPresenter<V> : BasePresenter<V, ObservableRequest>() {
	
	/**
	 * Assigns the model every request goes through; until this runs, model?.execute is a silent
	 * no-op.
	 */
	override fun onInit() {
		model = ObservableRequest()
	}
	
	fun loginByPhoneCode(phone: String, code: String) {
		// A view that is not a PhoneLoginView makes this return with no toast and no request.
		val view = this.view as? PhoneLoginView ?: return
		//1. 验证输入参数
		if (!ValidateUtils.isPhone(phone)) {
			view.showToast("请输入正确的手机号")
			return
		}
		// Only the length is checked: "123" is rejected, while any four or more characters pass.
		if (code.length < 4) {
			view.showToast("请输入正确的验证码")
			return
		}
		val anonymousId = SensorsDataAPI.sharedInstance().anonymousId
		//2. 请求Api
		model?.execute(
				ApiClient.getService().verifyCode(code, phone, anonymousId),
				StageRetrySubscriber(this, view, context, true))
	}

	fun loginByPassword(phone: String, password: String) {
		val view = this.view as? LoginView ?: return
		//1. 验证输入参数
		if (!ValidateUtils.isPhone(phone)) {
			view.showToast("请输入正确的手机号")
			return
		}
		if (!ValidateUtils.isPassword(password)) {
			view.showToast("请输入6至16位密码")
			return
		}
		val anonymousId = SensorsDataAPI.sharedInstance().anonymousId
		//2. 请求Api
		model?.execute(
				ApiClient.getService().loginUser(phone, password, anonymousId),
				StageLoginSubscriber(this, view, context, true))
	}

	/**
	 * The result goes to LoginCallback, which saves the returned login bean and then calls
	 * onBindSuccess.
	 */
	fun bindPhone(openIdType: Int, phone: String, code: String, openId: String,
	              logo: String, nickname: String, inviteCode: String) {
		val view = this.view as? BindingPhoneView ?: return
		//1. 验证参数
		if (!ValidateUtils.isPhone(phone)) {
			view.showToast("请输入正确的手机号")
			return
		}
		// Checks run in order phone, code, openId, so only the first failing field is reported.
		if (code.length < 4) {
			view.showToast("请输入正确的验证码")
			return
		}
		if (TextUtils.isEmpty(openId)) {
			view.showToast("openId为空")
			return
		}
		//2. 请求网络Api
		val pushId = ""
		model?.execute(
				ApiClient.getService().bindAccount(phone, code,
						openIdType, openId, logo, nickname, DeviceUtils.getDeviceId(), pushId, inviteCode, "android"),
				LoginCallback(this, view, context, true))
	}

	/**
	 * Only openId is checked; logo and nickname are sent as given, even when empty.
	 */
	fun bindOpenId(openIdType: Int, openId: String, logo: String, nickname: String) {
		val view = this.view as? BindingPhoneView ?: return
		//1. 验证参数
		if (TextUtils.isEmpty(openId)) {
			view.showToast("openId为空")
			return
		}
		//2. 请求网络Api
		val pushId = ""
		model?.execute(ApiClient.getService().jumpBindAccount(openIdType, openId, logo, nickname, DeviceUtils.getDeviceId(), pushId),
				ConfirmSubscriber(this, view, context, true))
	}

	fun verifyBindingCode(phone: String, code: String) {
		val view = this.view as? BindingPhoneView ?: return
		//1. 验证参数
		if (!ValidateUtils.isPhone(phone)) {
			view.showToast("请输入正确的手机号")
			return
		}
		if (code.length < 4) {
			view.showToast("请输入正确的验证码")
			return
		}
		//2. 请求网络Api
		val pushId = ""
		// The user id comes from AppSettings.getLoginUserId(), not from a parameter.
		model?.execute(
				ApiClient.getService().bindPhone(AppSettings.getLoginUserId(), phone, code, DeviceUtils.getDeviceId(), pushId),
				LoginSubscriber(this, view, context, true))
	}

	/**
	 * Checks run in order phone, password, code; for example, a bad phone hides any password
	 * error.
	 */
	fun register(phone: String, password: String, code: String, inviteCode: String) {
		val view = this.view as? RegisterView ?: return
		//1. 验证参数
		if (!ValidateUtils.isPhone(phone)) {
			view.showToast("请输入正确的手机号")
			return
		}
		if (!ValidateUtils.isPassword(password)) {
			view.showToast("请输入6至16位密码")
			return
		}
		if (code.length < 4) {
			view.showToast("请输入正确的验证码")
			return
		}
		val anonymousId = SensorsDataAPI.sharedInstance().anonymousId
		//2. 请求网络注册接口
		model?.execute(
				ApiClient.getService().registerAccount(code, phone,
						password, inviteCode, DeviceUtils.getDeviceId(),"", "android", "", anonymousId),
				HelpStatusSubscriber(this, view, context, true)
		)
	}

	fun resetPassword(phone: String, password: String, code: String) {
		val view = this.view as? ForgetPasswordView ?: return
		//1. 验证参数
		if (!ValidateUtils.isPhone(phone)) {
			view.showToast("请输入正确的手机号")
			return
		}
		if (!ValidateUtils.isPassword(password)) {
			view.showToast("请输入6至16位密码")
			return
		}
		if (code.length < 4) {
			view.showToast("请输入正确的验证码")
			return
		}
		//2. 请求网络重置密码接口
		model?.execute(
				ApiClient.getService().resetPassword(code, phone, password),
				ThirdLoginSubscriber(this, view, context, true))
	}

	/**
	 * AppManager.authorize reports back through LoginAuthListener, which calls onAuthSuccess with
	 * openIdType 3 or onAuthError.
	 */
	fun startAuthorize(activity: Activity) {
		val view = this.view as? LoginView ?: return
		AppManager.getInstance().authorize(activity, LoginAuthListener(view))
	}

	fun loginWithWechat() {
		val view = this.view as? LoginView ?: return
		val platform = ShareSDK.getPlatform(Wechat.NAME)
		// Clears any stored Wechat authorization, so each call asks the user to authorize again.
		platform.removeAccount(true)
		platform.platformActionListener = LoginListener(view)
		// The user info arrives later through the platform listener, not as a return value.
		platform.showUser(null)
	}

	fun loginWithQQ() {
		val view = this.view as? LoginView ?: return
		val platform = ShareSDK.getPlatform(QQ.NAME)
		platform.removeAccount(true)
		platform.SSOSetting(false)
		// QQ results go to ShareListener, while Wechat results go to LoginListener.
		platform.platformActionListener = ShareListener(view)
		platform.showUser(null)
	}

	/**
	 * @param logo 头像地址
	 * @param nickname 昵称
	 */
	fun thirdPartyLogin(openIdType: Int, openId: String, logo: String, nickname: String) {
		val view = this.view as? LoginView ?: return
		if (TextUtils.isEmpty(openId)) {
			view.showToast("openId为空")
			return
		}
		val anonymousId = SensorsDataAPI.sharedInstance().anonymousId
		model?.execute(
				ApiClient.getService().openAccount(openId, openIdType.toString(), anonymousId),
				LoginRetrySubscriber(this, view, openIdType, openId, logo, nickname, context, true))
	}

	fun sendSmsCode(phone: String, type: String) {
		// Errors on SMS views go to showError rather than showToast.
		val view = this.view as? SmsCodeView ?: return
		//1. 验证参数
		if (!ValidateUtils.isPhone(phone)) {
			view.showError("请输入正确的手机号")
			return
		}
		val anonymousId = SensorsDataAPI.sharedInstance().anonymousId
		model?.execute(
				when (this.view) {

					is AccountPresenter.RegisterView -> ApiClient.getService().sendCode(phone, type)
					is AccountPresenter.PhoneLoginView, is AccountPresenter.ForgetPasswordView -> ApiClient.getService().sendCodeWithId(phone, type, anonymousId)

					is AccountPresenter.BindingPhoneView -> ApiClient.getService().sendBindCode(phone, type)

						else -> ApiClient.getService().sendCode(phone, type)
				},
				StringResultSubscriber(this, view, context, true))
	}

	fun saveLoginBean(loginBean: LoginBean) {
		// LoginCallback calls this after copying STATUS into HELP_STATUS, so the stored bean
		// carries that value.
		AppSettings.onLogin(loginBean)
	}



	/**
	 * Shared base of the four form views, so that sendSmsCode can accept any of them.
	 */
	interface SmsCodeView {

		fun showError(errMsg: String)

		fun onRequestStart()
	}

	/**
	 * onAuthSuccess and onAuthError are driven by LoginAuthListener during startAuthorize.
	 */
	interface LoginView {

		fun showToast(msg: String)

		fun onAuthCancelled()

		fun onLoggedIn()

		fun onAuthSuccess(openIdType: Int, openId: String, avatar: String, nickname: String)

		fun onLoginSuccess(openIdType: Int, openId: String, avatar: String, nickname: String)

		fun onAuthError(errMsg: String)
	}

	interface PhoneLoginView: SmsCodeView {
		
		fun onLoginComplete()

		fun showToast(msg: String)
	}

	interface RegisterView: SmsCodeView {

		fun showToast(msg: String)

		fun onRegisterSuccess(loginBean: LoginBean)
	}

	interface ForgetPasswordView: SmsCodeView {

		fun showToast(msg: String)

		fun onResetSuccess()
	}

	interface BindingPhoneView: SmsCodeView {

		fun showToast(msg: String)

		fun onBindSuccess()

		fun onBindSkip()
	}
}
