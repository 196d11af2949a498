/*
 * Opens topic search when tapped, passing the index screen's current category along with the TOPIC
 * search type, then tracks the click.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import com.garlaren.taxiu.ui.activity.SearchActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TopicSearchClickListener(private val activity: TopicIndexActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        SearchActivity.launch(activity, SearchActivity.SearchType.TOPIC, activity.category)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
