/*
 * Adds one unit of the bound product, identified by PRODUCT_ID and FORM_ID, to the logged-in
 * user's cart through ApiClient, applying the default scheduler transformer. The response goes to
 * AddToCartObserver, which reads adapter through this listener, hence the public property.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ClearanceAddToCartClickListener(
        val adapter: ClearanceProductAdapter,
        private val product: ProductBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        ApiClient.getService().addToCart(AppSettings.getLoginUserId(), product.PRODUCT_ID, product.FORM_ID, 1)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(AddToCartObserver(this, adapter.getContext(), true))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
