/*
 * Routes the exchange-history response to IExchangeInfoView: code 0 passes the ExchangeHisBean to
 * showExchangeHistory, and any other code passes the server message to showError.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ExchangeHisBean

class ExchangeHistoryCallback(private val owner: CouponPresenter<*>, private val callback: CouponPresenter.IExchangeInfoView,
                              context: Context?, loadData: Boolean) : ApiSubscriber<BaseResult<ExchangeHisBean>>(context, loadData) {

    override fun onSuccess(t: BaseResult<ExchangeHisBean>?) {
        if (0 == t!!.code) {
            callback.showExchangeHistory(t.data)
        } else {
            callback.showError(t.msg)
        }
    }
}
