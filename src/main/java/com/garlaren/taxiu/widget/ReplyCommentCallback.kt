/*
 * Handles the server's answer to a posted reply. On code 0 it stores the returned value in the
 * comment's REPLY, appends a locally built reply to the comment and redraws that comment's row in
 * the dialog list. Any other code shows the server message as a toast.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.garlaren.taxiu.utils.CommentReplyFactory

internal class ReplyCommentCallback(private val owner: ReplyDialogListener, private val content: String, context: Context, isLoading: Boolean) : ApiSubscriber<BaseResult<Int>>(context, isLoading) {
    override fun onSuccess(result: BaseResult<Int>) {
        if (result.code == 0) {
            val reply = owner.commentInfo
            reply.REPLY = result.data
            val userId = owner.commentInfo.USER_ID
            // The reply is built from commentInfo's USER_ID, an empty string and the sent text. A
            // null result skips both the append and the row refresh.
            val replyBean = CommentReplyFactory.create(userId, "", content)
            replyBean?.let {
                owner.commentInfo.addCommentReply(it)
                val rv = owner.holder.contentView.findViewById<RecyclerView>(R.id.swipe_target)
                rv.adapter.notifyItemChanged(owner.position)
            }
        } else {
            ToastHelper.get().showToast(GlobalApplication.getContext(), result.msg)
        }
    }
}
