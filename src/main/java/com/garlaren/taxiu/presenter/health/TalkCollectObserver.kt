/*
 * Reports a talk collect request back to TalkView; code 0 calls onCollectSuccess, any other code
 * passes the server msg to onCollectError, and the TaxiuDetailBean payload is never read.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuDetailBean

/**
 * 用于收藏
 */
class TalkCollectObserver(private val presenter: TalkPresenter, context: Context?, showLoading: Boolean)
    : ApiSubscriber<BaseResult<TaxiuDetailBean>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<TaxiuDetailBean>) {
        if (result.code == 0) {
            presenter.view?.onCollectSuccess()
        } else {
            presenter.view?.onCollectError(result.msg)
        }
    }
}
