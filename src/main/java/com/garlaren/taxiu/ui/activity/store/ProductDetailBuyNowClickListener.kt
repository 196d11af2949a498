/*
 * Handles the buy-now tap. After the login check it logs a Buy_Now analytics event with the
 * product id. It then asks the activity for buy action 2 for kind 6 products and action 1 for all
 * others.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

internal class ProductDetailBuyNowClickListener(val activity: ProductDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (!AppSettings.requireLogin()) {
            return
        }
        try {
            val json = JSONObject()
            // If the details have not loaded, putting a null id leaves the key out of the event,
            // and the tap still goes on to action 1.
            json.put("commodity_id", activity.mProductDetailBean?.PRODUCT_ID)
            SensorsDataAPI.sharedInstance().track("Buy_Now", json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (null != activity.mProductDetailBean && activity.mProductDetailBean!!.KIND == 6) {
            activity.handleBuyAction(2)
        } else if (null != activity.mProductDetailBean && activity.mProductDetailBean!!.isGroup) {
            activity.handleBuyAction(1)
        } else {
            activity.handleBuyAction(1)
        }
    }
}
