/*
 * Renders a list of comment replies, each row showing avatar, name, date, text and a like count
 * and state taken from its CommentReplyBean. A null list is shown as empty. A tap on either the
 * row or the avatar hands the same bean to the caller's itemClick callback, so the caller decides
 * what happens next.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.image.ImageLoader

/**
 * The adapter keeps a reference to the caller's list rather than a copy, so a new reply only
 * appears after the caller changes that list and notifies the adapter.
 */
class TaxiuReplyAdapter(val context: Context, private val items: List<CommentReplyBean>?, val itemClick: ((bean: CommentReplyBean) -> Unit)) : RecyclerView.Adapter<TaxiuReplyAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_taxiu_reply, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount returning 0 for a null list, so
        // RecyclerView never binds a position in that case.
        var bean = items!![position]
        // 发布刚回复的评论颜色更改
        if (bean.isPublish) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F9F9F9"))
        }

        var LOGO = bean.LOGO
        ImageLoader.loadAvatar(context, LOGO, holder.itemView.findViewById<CircleImageView>(R.id.civ_commenter_avatar))
        holder.itemView.findViewById<TextView>(R.id.tv_comment_username).text = bean.userName
        holder.itemView.findViewById<TextView>(R.id.tv_comment_date).text = bean.CREATETIME
        holder.itemView.findViewById<TextView>(R.id.tv_comment_content).text = bean.content
        // The like icon is selected only when IS_PRAISE is exactly 1; 0 or any other value shows
        // it unselected.
        holder.itemView.findViewById<ImageView>(R.id.iv_comment_zan).isSelected = bean.IS_PRAISE == 1
        holder.itemView.findViewById<TextView>(R.id.tv_comment_zan_num).text = bean.PRAISE.toString()
        // Listeners are replaced on every bind, so each lambda captures the bean now shown rather
        // than one from an earlier row that used this view.
        holder.itemView.findViewById<CircleImageView>(R.id.civ_commenter_avatar).setOnClickListener {
            itemClick(bean)
        }

        holder.itemView.setOnClickListener {
            itemClick(bean)
        }


    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
