/*
 * Runs when the add-to-cart button is tapped. It stops unless the user is logged in and the
 * product details have loaded. It then logs an analytics event and picks the action according to
 * the product's kind.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.garlaren.taxiu.R
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

internal class ProductDetailAddToCartClickListener(val activity: ProductDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (!AppSettings.requireLogin()) {
            return
        }
        // Without the loaded bean there is no name, id or price to log and no kind to choose by,
        // so the tap does nothing.
        if (activity.mProductDetailBean == null) {
            return
        }
        // 添加加入购物车事件
        try {
            val json = JSONObject()
            json.put("entrance", "底部")
            json.put("commodity_name", activity.mProductDetailBean?.PROCUCT_NAME)
            json.put("commodity_id", activity.mProductDetailBean?.PRODUCT_ID)
            // No specification is chosen from this button, so the field is sent empty.
            json.put("commodity_specifications", "")
            json.put("commodity_present_price", activity.mProductDetailBean?.CURRENT_PRICE)
            SensorsDataAPI.sharedInstance().track("Add_To_Shopping_Cart", json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Kind 6 goes to buy action 3. Otherwise a group product only shows a message, and every
        // other product goes to buy action 0.
        if (null != activity.mProductDetailBean && activity.mProductDetailBean?.KIND == 6) {
            activity.handleBuyAction(3)
        } else if (null != activity.mProductDetailBean && activity.mProductDetailBean!!.isGroup) {
            activity.showErrorMessage(activity.resources.getString(R.string.package_product_add_cart))
        } else {
            activity.handleBuyAction(0)
        }
    }
}
