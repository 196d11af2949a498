/*
 * Forwards a tap on a group row to the adapter's itemClick with the bound group, then logs the
 * click through the analytics auto-track helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.GroupBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class GroupListItemClickListener(
    private val adapter: GroupListAdapter,
    private val bean: GroupBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
