/*
 * Loads a server text of the given type for the current user id and hands it to an ITextView
 * through TextCallback. Nothing is sent unless the view implements ITextView.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.TextBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.GlobalParam

class TextPresenter<V> : BasePresenter<V, ObservableRequest>() {
	/**
	 * 请求文本
	 */
	fun loadText(type: Int) {
		val view = mView as? ITextView ?: return
		model?.execute(
				ApiClient.getService().getText(type, GlobalParam.getUserId()),
				TextCallback(this, view, context, true))
	}

	override fun onInit() {
		model = ObservableRequest()
	}

	interface ITextView {
		fun showText(bean: TextBean)

		fun showError(msg: String)
	}
}
