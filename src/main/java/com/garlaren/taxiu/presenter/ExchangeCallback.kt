/*
 * Delivers the coupon-exchange lookup from CouponPresenter to its ICouponInfoView: a code of 0
 * passes the ExchangeBean to showCouponInfo, and any other code passes the server message to
 * showError.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ExchangeBean

class ExchangeCallback(private val owner: CouponPresenter<*>, private val callback: CouponPresenter.ICouponInfoView,
                       context: Context, loadData: Boolean) : ApiSubscriber<BaseResult<ExchangeBean>>(context, loadData) {

    override fun onSuccess(t: BaseResult<ExchangeBean>?) {
        if (0 == t!!.code) {
            callback.showCouponInfo(t.data)
        } else {
            callback.showError(t.msg)
        }
    }
}
