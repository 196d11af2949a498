/*
 * Subscriber that drives a ProgressLayout: code 0 shows the content and hands the reply's data,
 * with its JSON text, to loadSuccess; any other code or a network error shows the error state.
 */
package com.garlaren.taxiu.data.remote

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.widget.ProgressLayout
import com.google.gson.Gson

abstract class BaseSimpleCallback<T>(private val layout: ProgressLayout) : ApiSubscriber<BaseResult<T>>() {

    abstract fun loadSuccess(json: String, data: T?)

    override fun onSuccess(result: BaseResult<T>?) {
        if (result != null && result.code == 0) {
            layout.showContent()
            loadSuccess(Gson().toJson(result.data), result.data)
        } else {
            layout.showError(result?.msg, null)
        }
    }

    override fun onError(e: Throwable?) {
        layout.showError("连接服务器失败...", null)
    }
}
