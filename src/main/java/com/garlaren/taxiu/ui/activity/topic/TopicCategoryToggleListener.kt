/*
 * Flips the topic index screen between two categories by reading and rewriting the category label.
 * It then stores the matching category number and rebuilds the pager.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TopicCategoryToggleListener(private val activity: TopicIndexActivity) : View.OnClickListener {

    // Switches between the dog (1) and cat (2) topic categories and rebuilds the pager
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The old adapter is dropped before either branch rebuilds the pager for the new category.
        activity.adapter = null
        // Any label other than the dog text, including an unexpected one, takes the else branch
        // and switches to category 1.
        if (activity.findViewById<TextView>(R.id.topic_title_category).text == "狗狗"){
            activity.findViewById<TextView>(R.id.topic_title_category).text = "猫猫"
            activity.category = 2
            activity.setupPager()
        }else{
            activity.findViewById<TextView>(R.id.topic_title_category).text = "狗狗"
            activity.category = 1
            activity.setupPager()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
