/*
 * Opens the topic index screen from the home list; the adapter's context must be an Activity.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.topic.TopicIndexActivity

internal class TopicEntryClickListener(private val adapter: HomeAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        TopicIndexActivity.launch(adapter.context as Activity)
    }
}
