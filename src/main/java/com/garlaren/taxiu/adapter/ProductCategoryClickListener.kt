/*
 * Handles a tap on a product category row. A category whose type is 0 opens the product list of
 * the shop type id its name holds; any other type runs the adapter's itemClick callback. Either
 * way, the click is then reported to analytics.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View

import com.garlaren.taxiu.bean.ProductCategoryAllBean
import com.garlaren.taxiu.ui.activity.store.ProductListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ProductCategoryClickListener(private val categoryAdapter: ProductCategoryAdapter, private val categoryBean: ProductCategoryAllBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (categoryBean.type == 0) {
            // The cast requires the adapter's context to be an Activity, otherwise a
            // ClassCastException is thrown.
            ProductListActivity.launch(categoryAdapter.context as Activity, "", shopTypeId = categoryBean.name.toInt())
        } else {
            categoryAdapter.itemClick
                    .invoke()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
