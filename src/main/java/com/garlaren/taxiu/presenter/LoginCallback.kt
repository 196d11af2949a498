/*
 * Handles the bindPhone response: on code 0 it stores the returned login bean through the
 * presenter and calls onBindSuccess. Any other code toasts the server message.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.LoginBean

class LoginCallback(
		private val presenter: AccountPresenter<*>,
		private val view: AccountPresenter.BindingPhoneView,
		context: Context,
		isShowDialog: Boolean
): ApiSubscriber<BaseResult<LoginBean>>(context, isShowDialog) {

	override fun onSuccess(result: BaseResult<LoginBean>) {
		if (result.code == 0) {
			result.data.also {
				// STATUS is copied into the bean before saveLoginBean, so the stored login state
				// includes it.
				it.HELP_STATUS = result.STATUS
			}.also {
				presenter.saveLoginBean(it)
			}
			view.onBindSuccess()
		} else {
			view.showToast(result.msg)
		}
	}
}
