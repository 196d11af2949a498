/*
 * Passes the topic captured at construction to the adapter's itemClick callback whenever the row
 * is clicked.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TopicBean

class TopicItemClickListener(val adapter: TopicAdapter, val topic: TopicBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(topic)
    }
}
