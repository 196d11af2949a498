/*
 * Sends a praise request for the bound topic's id through the activity's presenter when tapped.
 * The request is skipped if there is no presenter, and the click is tracked either way.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import com.garlaren.taxiu.bean.TopicDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TopicFavorClickListener(private val activity: TopicDetailActivity,
                               private val topic: TopicDetailBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.praisePresenter?.praise(0, "4", topic.TOPIC_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
