/*
 * Drives coupon screens: each load method checks that the attached view implements the interface
 * it needs, then sends the matching request through the ObservableRequest model with a callback
 * that reports back to that view. The model exists only after attach has run onInit, so calls made
 * before attach or after detach do nothing.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.bean.ExchangeHisBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings

class CouponPresenter<V> : BasePresenter<V, ObservableRequest>() {

    fun loadCouponInfo(id: Int) {
        // If the view lacks this interface, the call returns silently, so one presenter can serve
        // screens that implement only some of the interfaces.
        if (view !is ICouponInfoView) {
            return
        }
        val couponView = view as ICouponInfoView

        model?.let {
            val observable = ApiClient.getService().getCouponInfo(id, AppSettings.getUserId())
            it.execute(observable, ExchangeCallback(this, couponView, context, true))
        }
    }

    fun loadExchangeInfo(id: Int) {
        if (view !is IExchangeInfoView) {
            return
        }
        val couponView = view as IExchangeInfoView

        model?.let {
            val observable = ApiClient.getService().getExchangeInfo(id, AppSettings.getUserId())
            it.execute(observable, ExchangeHistoryCallback(this, couponView, context, true))
        }
    }

    fun exchangeCoupon(id: Int) {
        if (view !is IToExchangeView) {
            return
        }
        val couponView = view as IToExchangeView

        model?.let {
            val observable = ApiClient.getService().exchangeScoreCoupon(id, AppSettings.getUserId())
            it.execute(observable, ExchangeStatusCallback(this, couponView, context, true))
        }
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    interface ICouponInfoView {
        fun showCouponInfo(exchangeBean: ExchangeBean)
        fun showError(msg: String)
    }

    interface IExchangeInfoView {
        fun showExchangeHistory(exchangeHisBean: ExchangeHisBean)
        fun showError(msg: String)
    }

    /**
     * This interface has no showError; the outcome, success or not, arrives only through
     * showExchangeResult.
     */
    interface IToExchangeView {
        fun showExchangeResult(isSuccess: Boolean, msg: String)
    }

}
