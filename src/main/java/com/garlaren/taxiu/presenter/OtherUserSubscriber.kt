/*
 * Delivers another user's profile from loadOtherUser to IOtherView, sending both server errors and
 * connection failures to onError2.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UserBean

class OtherUserSubscriber(private val owner: MinePresenter<*>, private val callback: MinePresenter.IOtherView) : ApiSubscriber<BaseResult<UserBean>>() {

    override fun onSuccess(t: BaseResult<UserBean>) {
        if (0 == t.code) {
            callback.showUser(t.data)
        } else {
            callback.onError2(t.msg)
        }
    }

    override fun onError(e: Throwable?) {
        // Uses the loading_error string when the presenter still has a context and resources,
        // otherwise the built-in fallback text.
        val msg = owner.view?.let { owner.context.resources.getString(R.string.loading_error) } ?: "连接服务器失败"
        callback.onError2(msg)
    }
}
