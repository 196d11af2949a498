/*
 * Opens the topic index screen from the home list; the adapter's context must be an Activity for
 * the cast.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.ui.activity.topic.TopicIndexActivity
import android.app.Activity

class HomeTopicOpenListener(val adapter: HomeAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        TopicIndexActivity.launch(adapter.context as Activity);
    }
}
