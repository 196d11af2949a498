/*
 * Adapts AppManager authorization to LoginView: success reports openIdType 3 with the auth id and
 * an empty avatar and nickname.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.utils.AppManager

class LoginAuthListener(private val callback: AccountPresenter.LoginView) : AppManager.AuthListener {

	override fun onAuthorized(authId: String) {
		callback.onAuthSuccess(3, authId, "", "")
	}

	override fun onAuthFailed() {
		callback.onAuthError("授权失败")
	}
	
}
