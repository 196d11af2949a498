/*
 * Loads a server text of the given type for the current user id and hands it to a TextView2
 * through TextCallback. Nothing is sent unless the view implements TextView2.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.TextBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings

class TextPresenter<V> : BasePresenter<V, ObservableRequest>() {
	/**
	 * 请求文本
	 */
	fun loadText(type: Int) {
		val view = this.view as? TextView2 ?: return
		model?.execute(
				ApiClient.getService().getTextInfo(type, AppSettings.getUserId()),
				TextCallback(this, view, context, true))
	}

	override fun onInit() {
		model = ObservableRequest()
	}

	interface TextView2 {
		fun showText(bean: TextBean)

		fun showError(msg: String)
	}
}
