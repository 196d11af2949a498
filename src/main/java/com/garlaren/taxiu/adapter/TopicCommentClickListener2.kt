/*
 * Reports a click to the adapter's itemClickListener with the position, code 6 and the detail
 * data's REPLY as text.
 */
package com.garlaren.taxiu.adapter

import android.view.View

class TopicCommentClickListener2(private val adapter: TopicPeopleCommentAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemClickListener.invoke(position, 6, adapter.detailData.REPLY.toString(), null, null)
    }
}
