/*
 * Starts a server request that exchanges the bound coupon for the logged-in user, hands the result
 * to ExchangeResultCallback, and records the click for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ProductCouponClickListener internal constructor(
    val adapter: ProductCouponAdapter,
    val bean: ExchangeBean,
    val position: Int
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // SchedulerTransformers sets the request's threads, and the callback receives this
        // listener, the adapter's context and true.
        ApiClient.getService().exchangeProduct(AppSettings.getLoginUserId(), bean.COUPON_ID)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(ExchangeResultCallback(this, adapter.context, true))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
