/*
 * Handles the server reply to a posted comment. A code of 0 shows a success toast and makes the
 * comment list reload. Any other code shows the server's msg.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.bean.CommentResult
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.platform.global.GlobalApplication

class CommentSubscriber(
    private val replyCallback: ReplyCallback,
    context: Context,
    showDialog: Boolean
) : ApiSubscriber<CommentResult<Int>>(context, showDialog) {
    override fun onSuccess(data: CommentResult<Int>) {
        if (data.code == 0) {
            ToastHelper.getInstance().showToast(GlobalApplication.getContext(), true, "评论成功")
            // Reaches the list through replyCallback.clickListener.owner, the same owner that
            // supplied the taxiuId and context for the post.
            replyCallback.clickListener.owner.loadComments(true)
        } else {
            ToastHelper.getInstance().showToast(GlobalApplication.getContext(), data.msg)
        }
    }
}
