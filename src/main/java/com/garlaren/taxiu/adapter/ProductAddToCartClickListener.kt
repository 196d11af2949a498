/*
 * Adds one unit of the bound product to the logged-in user's cart and reports an
 * Add_To_Shopping_Cart event to Sensors Data. A false AppSettings.requireLogin() stops before
 * either happens, leaving only click tracking. The response goes to ProductAddToCartObserver,
 * which reads adapter through this listener's public property.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.json.JSONException
import org.json.JSONObject

internal class ProductAddToCartClickListener(
    val adapter: ProductAdapter,
    private val product: ProductBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (!AppSettings.requireLogin()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        ApiClient.getService()
            .addToCart(AppSettings.getLoginUserId(), product.PRODUCT_ID, product.FORM_ID, 1)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(ProductAddToCartObserver(this, adapter.context, true))
        //统计加购事件
        try {
            // The event is tracked without waiting for the cart response, so it is recorded even
            // if the server later rejects the add; a JSONException from put is printed and the
            // click is still tracked below.
            val properties = JSONObject()
            properties.put("entrance", "侧边")
            properties.put("commodity_name", product.PROCUCT_NAME)
            properties.put("commodity_id", product.PRODUCT_ID)
            properties.put("commodity_specifications", "")
            properties.put("commodity_present_price", product.CURRENT_PRICE)
            SensorsDataAPI.sharedInstance().track("Add_To_Shopping_Cart", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
