/*
 * Hands the reply bound to this row to the adapter's item handler when the row is tapped.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CommentReplyBean

internal class ReplyItemClickListener(
        private val adapter: TaxiuReplyAdapter,
        private val replyBean: CommentReplyBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.itemClick(replyBean)
    }
}
