/*
 * Forwards a click on the comment at this position to the view's listener with a null reply bean;
 * nothing happens without a listener.
 */
package com.garlaren.taxiu.widget

import android.view.View

// 评论
internal class CommentActionClickListener(
    private val view: CommentsView,
    private val position: Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        if (view.listener != null) {
            view.listener!!.onItemClick(position, null)
        }
    }
}
