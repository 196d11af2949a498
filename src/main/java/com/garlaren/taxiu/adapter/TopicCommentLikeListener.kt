/*
 * Reports a like click on a topic comment to itemClick, using the id of the row's ll_comment_zan
 * layout found through the holder.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.widget.LinearLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TopicCommentBean

class TopicCommentLikeListener(
        val adapter: TopicAllCommentAdapter,
        val position: Int,
        val holder: TopicAllCommentAdapter.ViewHolder,
        val comment: TopicCommentBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The id comes from the holder's item view, not from v, so the callback gets the same id
        // whichever view was clicked.
        adapter.itemClick.invoke(position, holder.itemView.findViewById<LinearLayout>(R.id.ll_comment_zan).id, comment)
    }
}
