/*
 * Routes a banner tap either to a handler set by the caller or to the default banner navigation,
 * then records the click for analytics. Each instance is bound to one fixed position and banner.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.utils.BannerRouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for a banner item.
 *
 * Delegates to the adapter's itemClick callback when set, otherwise opens
 * the banner target through BannerRouter.
 */
class BannerClickListener(
    private val adapter: BannerPagerAdapter,
    private val position: Int,
    private val banner: BannerBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The elvis fallback opens the banner when itemClick is null or when its call yields null,
        // so a set itemClick takes the place of the default navigation.
        adapter.itemClick?.invoke(position, banner) ?: BannerRouter.open(
            adapter.context,
            banner
        )
        // Tracking runs after the action, so it records only taps whose handling returned
        // normally.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
