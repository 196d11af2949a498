/*
 * Forwards a click on a reply to the view's listener with the comment position and the reply bean,
 * which may be null; nothing happens without a listener.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.garlaren.taxiu.bean.CommentReplyBean

// 回复评论
internal class CommentReplyClickListener(
    private val view: CommentsView,
    private val position: Int,
    private val bean: CommentReplyBean?
) : View.OnClickListener{
    override fun onClick(v: View?) {
        if (view.listener != null) {
            view.listener!!.onItemClick(position, bean)
        }
    }
}
