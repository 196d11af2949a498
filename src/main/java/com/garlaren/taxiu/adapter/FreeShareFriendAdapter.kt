/*
 * Lists the friends who helped with a free-share request. Each row loads the avatar, nickname,
 * help time and a success or failure label from a FreeShareFriendBean, and each bind attaches a
 * click listener built from this adapter and the bean. A null list produces zero rows.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.FreeShareFriendBean
import com.garlaren.taxiu.image.ImageLoader

class FreeShareFriendAdapter(
    private val context: Context,
    private val beans: List<FreeShareFriendBean>?,
    val itemClick: (FreeShareFriendBean) -> Unit
) : RecyclerView.Adapter<FreeShareFriendAdapter.ViewHolder>() {

    override fun getItemCount() = beans?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Whenever rows exist, beans is non-null here, since a null list reports zero items.
        val homepageBean = beans!![position]
        ImageLoader.loadAvatar(context, homepageBean.LOGO,
            holder.itemView.findViewById(R.id.civ_avatar) as CircleImageView)
        (holder.itemView.findViewById(R.id.tv_username) as TextView).text = homepageBean.NICKNAME
        (holder.itemView.findViewById(R.id.tv_help_time) as TextView).text = homepageBean.CREATETIME
        (holder.itemView.findViewById(R.id.tv_help_status) as TextView).text = if (homepageBean.STATUS == 1) "助力成功" else "助力失败"
        holder.itemView.setOnClickListener(FreeShareFriendClickListener(this, homepageBean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_free_share_friend, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
