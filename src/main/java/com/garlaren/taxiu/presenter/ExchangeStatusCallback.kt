/*
 * Reports the outcome of an exchange attempt to IToExchangeView in a single call.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ExchangeBean

class ExchangeStatusCallback(private val owner: CouponPresenter<*>, private val callback: CouponPresenter.IToExchangeView,
                             context: Context?, loadData: Boolean) : ApiSubscriber<BaseResult<ExchangeBean>>(context, loadData) {

    override fun onSuccess(t: BaseResult<ExchangeBean>) {
        // Success means code 0; the server message is passed in both cases.
        callback.showExchangeResult(0 == t.code, t.msg)
    }
}
