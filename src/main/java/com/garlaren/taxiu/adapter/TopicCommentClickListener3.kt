/*
 * Sends a click on a topic comment row to the adapter's itemClick callback with the stored
 * position, the row view's id and the comment.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TopicCommentBean

class TopicCommentClickListener3(
        val adapter: TopicAllCommentAdapter,
        val position: Int,
        val holder: TopicAllCommentAdapter.ViewHolder,
        val comment: TopicCommentBean)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemClick.invoke(position, holder.itemView.id, comment)
    }
}
