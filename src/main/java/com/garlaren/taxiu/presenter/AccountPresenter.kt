/*
 * Runs the account screens: each method validates phone, code, password or openId locally, shows a
 * message and returns on the first bad field, and otherwise sends one ApiClient request through
 * the ObservableRequest model with a subscriber chosen for that operation. Each method first casts
 * mView to the view interface it needs and does nothing if the attached view does not implement
 * it. Wechat and QQ login go through ShareSDK platforms whose listeners report back to the
 * ILoginView, after which thirdPartyLogin calls the server. Requests are skipped while model is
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
import com.garlaren.taxiu.platform.global.GlobalParam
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
		// A view that is not an IPhoneLoginView makes this return with no toast and no request.
		val view = mView as? IPhoneLoginView ?: return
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
				ApiClient.getService().loginByPhoneCode(code, phone, anonymousId),
				StageRetrySubscriber(this, view, context, true))
	}

	fun loginByPassword(phone: String, password: String) {
		val view = mView as? ILoginView ?: return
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
				ApiClient.getService().loginByPassword(phone, password, anonymousId),
				StageLoginSubscriber(this, view, context, true))
	}

	/**
	 * The result goes to LoginCallback, which saves the returned login bean and then calls
	 * onBindSuccess.
	 */
	fun bindPhone(openIdType: Int, phone: String, code: String, openId: String,
	              logo: String, nickname: String, inviteCode: String) {
		val view = mView as? IBindingPhoneView ?: return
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
				ApiClient.getService().bindPhone(phone, code,
						openIdType, openId, logo, nickname, DeviceUtils.getDeviceId(), pushId, inviteCode, "android"),
				LoginCallback(this, view, context, true))
	}

	/**
	 * Only openId is checked; logo and nickname are sent as given, even when empty.
	 */
	fun bindOpenId(openIdType: Int, openId: String, logo: String, nickname: String) {
		val view = mView as? IBindingPhoneView ?: return
		//1. 验证参数
		if (TextUtils.isEmpty(openId)) {
			view.showToast("openId为空")
			return
		}
		//2. 请求网络Api
		val pushId = ""
		model?.execute(ApiClient.getService().bindOpenId(openIdType, openId, logo, nickname, DeviceUtils.getDeviceId(), pushId),
				ConfirmSubscriber(this, view, context, true))
	}

	fun verifyBindingCode(phone: String, code: String) {
		val view = mView as? IBindingPhoneView ?: return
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
		// The user id comes from GlobalParam.getLoginUserId(), not from a parameter.
		model?.execute(
				ApiClient.getService().verifyBindingCode(GlobalParam.getLoginUserId(), phone, code, DeviceUtils.getDeviceId(), pushId),
				LoginSubscriber(this, view, context, true))
	}

	/**
	 * Checks run in order phone, password, code; for example, a bad phone hides any password
	 * error.
	 */
	fun register(phone: String, password: String, code: String, inviteCode: String) {
		val view = mView as? IRegisterView ?: return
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
				ApiClient.getService().register(code, phone,
						password, inviteCode, DeviceUtils.getDeviceId(),"", "android", "", anonymousId),
				HelpStatusSubscriber(this, view, context, true)
		)
	}

	fun resetPassword(phone: String, password: String, code: String) {
		val view = mView as? IForgetPasswordView ?: return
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
		val view = mView as? ILoginView ?: return
		AppManager.getInstance().authorize(activity, LoginAuthListener(view))
	}

	fun loginWithWechat() {
		val view = mView as? ILoginView ?: return
		val platform = ShareSDK.getPlatform(Wechat.NAME)
		// Clears any stored Wechat authorization, so each call asks the user to authorize again.
		platform.removeAccount(true)
		platform.platformActionListener = LoginListener(view)
		// The user info arrives later through the platform listener, not as a return value.
		platform.showUser(null)
	}

	fun loginWithQQ() {
		val view = mView as? ILoginView ?: return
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
		val view = mView as? ILoginView ?: return
		if (TextUtils.isEmpty(openId)) {
			view.showToast("openId为空")
			return
		}
		val anonymousId = SensorsDataAPI.sharedInstance().anonymousId
		model?.execute(
				ApiClient.getService().thirdPartyLogin(openId, openIdType.toString(), anonymousId),
				LoginRetrySubscriber(this, view, openIdType, openId, logo, nickname, context, true))
	}

	fun sendSmsCode(phone: String, type: String) {
		// Errors on SMS views go to showError rather than showToast.
		val view = mView as? BaseSmsCodeView ?: return
		//1. 验证参数
		if (!ValidateUtils.isPhone(phone)) {
			view.showError("请输入正确的手机号")
			return
		}
		val anonymousId = SensorsDataAPI.sharedInstance().anonymousId
		model?.execute(
				when (mView) {

					is AccountPresenter.IRegisterView -> ApiClient.getService().sendSmsCode(phone, type)
					is AccountPresenter.IPhoneLoginView, is AccountPresenter.IForgetPasswordView -> ApiClient.getService().sendSmsCode(phone, type, anonymousId)

					is AccountPresenter.IBindingPhoneView -> ApiClient.getService().sendBindingSmsCode(phone, type)

						else -> ApiClient.getService().sendSmsCode(phone, type)
				},
				StringResultSubscriber(this, view, context, true))
	}

	fun saveLoginBean(loginBean: LoginBean) {
		// LoginCallback calls this after copying STATUS into HELP_STATUS, so the stored bean
		// carries that value.
		GlobalParam.onLogin(loginBean)
	}



	/**
	 * Shared base of the four form views, so that sendSmsCode can accept any of them.
	 */
	interface BaseSmsCodeView {

		fun showError(errMsg: String)

		fun onRequestStart()
	}

	/**
	 * onAuthSuccess and onAuthError are driven by LoginAuthListener during startAuthorize.
	 */
	interface ILoginView {

		fun showToast(msg: String)

		fun showLoading()

		fun hideLoading()

		fun onAuthSuccess(openIdType: Int, openId: String, avatar: String, nickname: String)

		fun onLoginSuccess(openIdType: Int, openId: String, avatar: String, nickname: String)

		fun onAuthError(errMsg: String)
	}

	interface IPhoneLoginView: BaseSmsCodeView {
		
		fun onLoginComplete()

		fun showToast(msg: String)
	}

	interface IRegisterView: BaseSmsCodeView {

		fun showToast(msg: String)

		fun onRegisterSuccess(loginBean: LoginBean)
	}

	interface IForgetPasswordView: BaseSmsCodeView {

		fun showToast(msg: String)

		fun onResetSuccess()
	}

	interface IBindingPhoneView: BaseSmsCodeView {

		fun showToast(msg: String)

		fun onBindSuccess()

		fun onBindSkip()
	}
}
