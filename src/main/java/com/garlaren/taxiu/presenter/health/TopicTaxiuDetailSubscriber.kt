/*
 * Reports a collect result to TopicPresenter's view: code 0 means success, and any other code
 * forwards msg. The TaxiuDetailBean payload is never read.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuDetailBean

/**
 * onError is not overridden here, so failures go through ApiSubscriber's own handling with the
 * given Context and progress flag.
 */
class TopicTaxiuDetailSubscriber(private val presenter: TopicPresenter, context: Context, showProgress: Boolean) : ApiSubscriber<BaseResult<TaxiuDetailBean>>(context, showProgress) {

    override fun onSuccess(result: BaseResult<TaxiuDetailBean>) {
        if (result.code == 0) {
            presenter.view?.onCollectSuccess()
        } else {
            presenter.view?.onCollectError(result.msg)
        }
    }

}
