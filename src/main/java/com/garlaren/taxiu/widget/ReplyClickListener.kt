package com.garlaren.taxiu.widget

import android.view.View

class ReplyClickListener(internal val owner: CommentListDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val replyDialog = ReplyDialog("慷慨秀一句", ReplyCallback(this))
        replyDialog.show(owner.fragmentManager, CommentListDialog::class.java!!.getName())
    }
}
