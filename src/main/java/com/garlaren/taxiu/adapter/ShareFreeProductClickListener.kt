/*
 * Click handler that requests the product's parameters for the current user. It sends the
 * product and form IDs as strings and routes the asynchronous response to a result callback built
 * from this listener and the adapter's context.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ShareFreeProductDetailBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShareFreeProductClickListener(internal val adapter: ShareFreeProductDetailAdapter, private val bean: ShareFreeProductDetailBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {

        ApiClient.getService().getProductParams(AppSettings.getUserId(), bean.PRODUCT_ID.toString(), bean.FORM_ID.toString())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ProductParamResultCallback(this, this.adapter.context, true))
        // This is tracked as soon as the request is subscribed, not when the response arrives.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
