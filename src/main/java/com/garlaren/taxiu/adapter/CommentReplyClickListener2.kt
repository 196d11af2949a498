/*
 * Handles taps inside a comment's reply list. A tap on a nickname opens that user's homepage using
 * the id that ReplyView supplies. Any other click type opens the reply screen for the reply bound
 * at construction.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuReplyActivity
import com.garlaren.taxiu.widget.ReplyView

class CommentReplyClickListener2(private val commentAdapter: TaxiuCommentAdapter, private val reply: CommentReplyBean)
    : ReplyView.OnItemClickListener {
    override fun onItemClick(position: Int, clickType: ReplyView.ReplyClickType, replyBean: CommentReplyBean?, id: String) {
        when (clickType) {
            ReplyView.ReplyClickType.CLICK_NICKNAME -> {
                HomepageActivity.start(commentAdapter.context, id)
            }
            else -> {
                // The clicked replyBean argument is not used here. The adapter's context must be
                // an Activity, or this cast throws.
                TaxiuReplyActivity.start(commentAdapter.context as Activity, reply.COMMENT_ID, reply)
            }
        }
    }
}
