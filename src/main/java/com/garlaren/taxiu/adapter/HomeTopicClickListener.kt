/*
 * Passes the clicked home topic to the adapter's itemClick callback.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TopicBean

class HomeTopicClickListener(val adapter: HomeTopicAdapter, val topic: TopicBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemClick.invoke(topic)
    }
}
