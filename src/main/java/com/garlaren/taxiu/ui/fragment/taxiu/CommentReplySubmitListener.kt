/*
 * Sends dialog text as a nested reply to one existing comment reply by passing that reply's
 * REPLY_ID and TARGET_ID to the reply list fragment.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.widget.ReplyDialog

internal class CommentReplySubmitListener(private val fragment: TaxiuReplyListFragment,
                                          private val reply: CommentReplyBean) : ReplyDialog.ReplyListener {
    override fun onReply(content: String) {
        fragment.postNestedReplyFor(reply.REPLY_ID, reply.TARGET_ID, content)
    }
}
