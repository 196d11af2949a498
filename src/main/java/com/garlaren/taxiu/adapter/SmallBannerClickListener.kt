/*
 * Opens a small banner's destination by handing the adapter's context and the bound banner to
 * BannerRouter.open, then logs the click for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.utils.BannerRouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SmallBannerClickListener(
    private val adapter: SmallBannerPagerAdapter,
    private val bean: BannerBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        BannerRouter.open(adapter.context, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
