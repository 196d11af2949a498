/*
 * Forwards dialog text to the reply list fragment as a reply to whatever comment id the fragment
 * reads at submit time.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import com.garlaren.taxiu.widget.ReplyDialog

internal class ReplyListSubmitListener(private val owner: ReplyListClickListener) : ReplyDialog.ReplyListener {
    override fun onReply(content: String) = owner.fragment.postReplyFor(owner.fragment.readCommentId(), content)
}
