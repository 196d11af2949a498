/*
 * Sends a text response to TextView2: code 0 shows result.data through showText, and any other
 * code shows the server's msg through showError.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TextBean

class TextCallback(
		private val presenter: TextPresenter<*>,
		private val view: TextPresenter.TextView2,
		context: Context,
		isShowDialog: Boolean
) : ApiSubscriber<BaseResult<TextBean>>(context, isShowDialog) {

	override fun onSuccess(result: BaseResult<TextBean>?) {
		if (result != null && result.code == 0) view.showText(result.data)
		else view.showError(result!!.msg)
	}
}
