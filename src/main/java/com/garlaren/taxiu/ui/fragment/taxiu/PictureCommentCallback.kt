/*
 * Handles the server's answer to a comment posted on a picture detail item. On code 0 it stores
 * the returned data in the detail's REPLY field, builds a local reply and redraws that item; any
 * other code shows the server's message.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.content.Context
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.utils.CommentReplyFactory

class PictureCommentCallback internal constructor(private val holder: PictureReplySubmitListener, private val comment: String,
                             context: Context, showProgress: Boolean) : ApiSubscriber<BaseResult<Int>>(context, showProgress) {
    override fun onSuccess(t: BaseResult<Int>) {
        if (t.code == 0) {
            holder.detail.REPLY = t.data
            val reply = CommentReplyFactory.create(holder.detail.USER_ID, "", comment)
            // When the factory returns null, nothing is added and the item is not redrawn.
            reply?.run {
                holder.detail.addCommentReply(this)
                val adapter = holder.fragment.adapter
                // Only the holder's position is refreshed, and nothing happens if the adapter is
                // null.
                adapter?.notifyItemChanged(holder.position)
            }
        } else holder.fragment.showErrorMessage(t.msg)
    }
}
