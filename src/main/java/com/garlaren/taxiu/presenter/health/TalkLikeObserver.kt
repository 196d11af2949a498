/*
 * Reports a praise request's outcome to TalkView: code 0 calls onPraiseSuccess, any other code
 * passes the server msg to onPraiseError, and the TalkBean payload is never read.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TalkBean

/**
 * 用于点赞
 */
class TalkLikeObserver(private val presenter: TalkPresenter, context: Context?, showLoading: Boolean)
    : ApiSubscriber<BaseResult<TalkBean>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<TalkBean>) {
        if (result.code == 0) {
            presenter.view?.onPraiseSuccess()
        } else {
            presenter.view?.onPraiseError(result.msg)
        }
    }
}
