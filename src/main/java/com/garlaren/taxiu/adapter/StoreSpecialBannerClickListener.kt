/*
 * Turns a store special entry into a BannerBean so the shared banner router can open it with the
 * same navigation as regular banners, and then logs the tap.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.bean.StoreIndexSpecialBean
import com.garlaren.taxiu.utils.BannerRouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for a special banner in StoreCategoryAdapter.
 *
 * Copies the special item's fields into a BannerBean and opens it through
 * BannerRouter.
 */
class StoreSpecialBannerClickListener(
    private val adapter: StoreCategoryAdapter,
    private val bean: StoreIndexSpecialBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A fresh BannerBean is built on each click from the held bean, so field values are read
        // at tap time rather than at construction.
        BannerRouter.open(
            adapter.context,
            BannerBean()
                .apply {
                    // KIND is stored as the banner CATEGORY, and the other four fields keep their
                    // names.
                    CATEGORY = bean.KIND
                    URL = bean.URL
                    CONTENT = bean.CONTENT
                    PRODUCT_ID = bean.PRODUCT_ID
                    FORM_ID = bean.FORM_ID
                })
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
