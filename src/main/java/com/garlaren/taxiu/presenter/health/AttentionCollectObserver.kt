/*
 * Reports a collect request from the attention list. On code 0 it returns the position captured at
 * creation to onCollectSuccess; other codes send the server msg to onCollectError.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuDetailBean

/**
 * 用于收藏
 */
class AttentionCollectObserver(private val presenter: AttentionPresenter, private val position: Int, context: Context?, showLoading: Boolean)
    : ApiSubscriber<BaseResult<TaxiuDetailBean>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<TaxiuDetailBean>) {
        if (result.code == 0) {
            presenter.view?.onCollectSuccess(position)
        } else {
            presenter.view?.onCollectError(result.msg)
        }
    }
}
