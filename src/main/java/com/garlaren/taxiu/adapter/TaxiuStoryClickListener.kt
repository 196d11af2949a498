/*
 * Hands the bound TaxiuStoryBean to IndexTaxiuStoryAdapter's item-click callback on each click,
 * followed by Sensors Data auto-tracking of the clicked view.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuStoryBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TaxiuStoryClickListener(
    private val adapter: IndexTaxiuStoryAdapter,
    private val story: TaxiuStoryBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick.invoke(story)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
