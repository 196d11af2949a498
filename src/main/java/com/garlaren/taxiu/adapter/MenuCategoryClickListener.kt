/*
 * Forwards a click to MenuCategoryAdapter's itemClick with the bean captured at construction, so
 * the callback gets that bean even if the adapter's list changes later, then records the click for
 * analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.MenuCategoryBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class MenuCategoryClickListener internal constructor(private val adapter: MenuCategoryAdapter, private val bean: MenuCategoryBean) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick.invoke(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
