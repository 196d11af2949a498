/*
 * Click handler for TaxiuCommentAdapter that passes the clicked view's id, the row position and
 * the bound reply bean to the adapter's itemClick callback, then reports the click to Sensors
 * Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CommentReplyBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class CommentReplyClickListener(private val adapter: TaxiuCommentAdapter,
                                         private val position: Int,
                                         private val bean: CommentReplyBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The view id lets one callback tell apart several child views sharing this listener, and
        // the non-null assertion throws if the click arrives without a view.
        adapter.itemClick.invoke(v!!.id, position, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
