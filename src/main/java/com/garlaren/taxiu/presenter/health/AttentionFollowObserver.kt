/*
 * Answers a follow request: on code 0 the view gets the stored position plus the integer result
 * data as followId; otherwise the server msg goes to onFollowError.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

/**
 * 用于关注
 */
class AttentionFollowObserver(private val presenter: AttentionPresenter, private val position: Int, context: Context?, showLoading: Boolean)
    : ApiSubscriber<BaseResult<Int>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<Int>) {
        if (result.code == 0) {
            presenter.view?.onFollowSuccess(position, result.data)
        } else {
            presenter.view?.onFollowError(result.msg)
        }
    }
}
