/*
 * Lists CommentReplyBean comments under a post, each with avatar, identity badge, name, date,
 * content, praise state and an optional nested ChildReplyView of replies, a tap on which opens
 * the comment's replies. Other taps go to one itemClick lambda whose first argument is an action
 * code: 0 for the row, 2 for praise and 3 for the avatar. The row and praise taps also pass the
 * position; the avatar passes 0. A change notified with the UPDATE_PRAISE payload runs bindPraise
 * again on top of the normal bind.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.widget.ChildReplyView

class TaxiuCommentAdapter(
    val context: Context,
    private val comments: List<CommentReplyBean>?,
    val itemClick: (Int, Int, CommentReplyBean) -> Unit
) : RecyclerView.Adapter<TaxiuCommentAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return comments?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_taxiu_comment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        super.onBindViewHolder(holder, position, payloads)
        // RecyclerView's default payload bind, called above, already does a full bind through the
        // two-argument version. Only the first payload is checked, and only against the
        // UPDATE_PRAISE string.
        if (payloads?.size ?: 0 > 0) {
            if (payloads!![0] == "UPDATE_PRAISE") {
                bindPraise(holder, comments!![position])
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = comments!![position]
        ImageLoader.loadAvatar(context, comment.LOGO, holder.itemView.findViewById<CircleImageView>(R.id.civ_commenter_avatar))
        //加载身份标签
        ImageLoader.loadIdentityImage(context,comment.IS_OFFICIAL_ACCOUNT,comment.USER_IDENTITY, holder.itemView.findViewById<ImageView>(R.id.topic_civ_commenter_flag))
        val username = holder.itemView.findViewById<TextView>(R.id.tv_comment_username)
        username.text = comment.userName
        val date = holder.itemView.findViewById<TextView>(R.id.tv_comment_date)
        date.text = comment.CREATETIME
        val content = holder.itemView.findViewById<TextView>(R.id.tv_comment_content)
        content.text = comment.content

        holder.itemView.findViewById<CircleImageView>(R.id.civ_commenter_avatar).setOnClickListener {
            itemClick.invoke(3, 0, comment)
        }

        // Praise icon and count are shared with the payload path, so both show the same state.
        bindPraise(holder, comment)

        holder.itemView.findViewById<LinearLayout>(R.id.ll_comment_zan).setOnClickListener {
            itemClick.invoke(2, position, comment)
        }
        val data = comment.REPLY_DATA
        val replies = data?.REPLY_LIST
        // A null REPLY_DATA, a null list or an empty list hides the reply view. Otherwise NUM,
        // SHOW_MORE == 1 and the list are passed to it, and the more-text color is set on every
        // bind.
        if (replies == null || replies.isEmpty()) {
            holder.itemView.findViewById<ChildReplyView>(R.id.reply_view).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ChildReplyView>(R.id.reply_view).visibility = View.VISIBLE
            holder.itemView.findViewById<ChildReplyView>(R.id.reply_view).setMoreTextColor(Color.parseColor("#0084FF"))
            holder.itemView.findViewById<ChildReplyView>(R.id.reply_view).setComments(
                data.NUM,
                data.SHOW_MORE == 1,
                replies
            )
        }
        // The listener is set even when the view is hidden; it opens the outer comment's replies.
        holder.itemView.findViewById<ChildReplyView>(R.id.reply_view).setOnItemClickListener(CommentReplyClickListener2(this, comment))
        holder.itemView.setOnClickListener {
            itemClick.invoke(0, position, comment)
        }
    }

    private fun bindPraise(holder: ViewHolder, comment: CommentReplyBean) {
        val zan = holder.itemView.findViewById<ImageView>(R.id.iv_comment_zan)
        // Only an IS_PRAISE of exactly 1 selects the icon; any other value shows it unselected.
        zan.isSelected = comment.IS_PRAISE == 1
        val zanNum = holder.itemView.findViewById<TextView>(R.id.tv_comment_zan_num)
        zanNum.text = comment.PRAISE.toString()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Matches the literal checked in the payload bind, so either can be sent as the payload.
         */
        const val UPDATE_PRAISE = "UPDATE_PRAISE"
    }
}
