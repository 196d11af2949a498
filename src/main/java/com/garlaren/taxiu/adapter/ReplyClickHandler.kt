/*
 * Adapts ReplyView's item callback to the picture-detail adapter's itemClick, passing the
 * callback's position with the reply view's id so reply taps go through the same id-based
 * itemClick call as other views.
 */
package com.garlaren.taxiu.adapter

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.widget.ReplyView

class ReplyClickHandler internal constructor(
    private val adapter: TaxiuPictureDetailAdapter,
    private val holder: TaxiuPictureDetailAdapter.ViewHolder,
    private val bean: TaxiuDetailBean
) : ReplyView.OnItemClickListener {

    override fun onItemClick(
        position: Int,
        clickType: ReplyView.ReplyClickType,
        reply: CommentReplyBean?,
        userId: String
    ) {
        val id = holder.itemView.findViewById<ReplyView>(R.id.reply_view).id
        adapter.itemClick(position, id, bean)
    }
}
