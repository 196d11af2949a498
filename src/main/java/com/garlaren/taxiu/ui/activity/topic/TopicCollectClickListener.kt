/*
 * Asks the topic presenter to collect the bound topic when tapped. With no presenter nothing is
 * sent, and the click is tracked in both cases.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import com.garlaren.taxiu.bean.TopicDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TopicCollectClickListener(private val activity: TopicDetailActivity,
                                private val topic: TopicDetailBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.topicPresenter?.collectTopic(topic.TOPIC_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
