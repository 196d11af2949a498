/*
 * On click, if the adapter's context is a TopicDetailActivity, builds share parameters from the
 * adapter's detailData and calls share(2); otherwise nothing happens.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity

internal class TopicDetailClickListener2(private val adapter: TopicDetailAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        if (adapter.context is TopicDetailActivity) {
            adapter.context.createShareParams(adapter.detailData).onShareClick(2)
        }
    }

}
