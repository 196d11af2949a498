/*
 * Asks the server to give the clicked coupon to the logged-in user, then hands the reply to
 * ExchangeResultObserver, which updates this coupon and its row.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.platform.global.AppSettings

class CouponExchangeListener(val adapter: CartCouponAdapter, val coupon: ExchangeBean, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The observer gets this listener to reach coupon, adapter and position; true is passed as
        // its showLoading flag.
        ApiClient.getService().exchangeProduct(AppSettings.getLoginUserId(), coupon.COUPON_ID)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ExchangeResultObserver(this, adapter.context,true))
    }
}
