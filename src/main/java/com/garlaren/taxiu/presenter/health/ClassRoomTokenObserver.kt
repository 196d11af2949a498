/*
 * Hands the token from a ClassRoomResult to onTokenLoaded on code 0, reading only data; failures
 * go to onEnterError, the same callback the join observer uses.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ClassRoomResult

/**
 * 拉取token
 */
class ClassRoomTokenObserver(private val presenter: ClassRoomPresenter, context: Context?, showLoading: Boolean)
    : ApiSubscriber<ClassRoomResult<String>>(context, showLoading) {
    override fun onSuccess(result: ClassRoomResult<String>) {
        if (result.code == 0) {
            presenter.view?.onTokenLoaded(result.data)
        } else {
            presenter.view?.onEnterError(result.msg)
        }
    }
}
