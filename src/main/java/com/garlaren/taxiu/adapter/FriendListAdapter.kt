/*
 * Shows a list of AttentionBean friends with avatar, nickname and registration date. A row click
 * goes through a listener that keeps this adapter and the row's position. The list is non-null, so
 * its size is used directly as the item count.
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
import com.garlaren.taxiu.bean.AttentionBean
import com.garlaren.taxiu.image.ImageLoader

class FriendListAdapter(val context: Context, val data: List<AttentionBean>) : RecyclerView.Adapter<FriendListAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): FriendListAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend_list, parent, false))
    }

    override fun onBindViewHolder(holder: FriendListAdapter.ViewHolder?, position: Int) {
        // LOGO is treated as a path and prefixed with a fixed image host before loading.
        ImageLoader.loadAvatar(context, "https://images.example" + data[position].LOGO, holder?.itemView?.findViewById(R.id.civ_friend_header) as CircleImageView?)
        (holder?.itemView?.findViewById(R.id.tv_friend_nickname) as TextView?)?.setText(data[position].NICKNAME)
        (holder?.itemView?.findViewById(R.id.tv_create_time) as TextView?)?.setText("注册日期：" + data[position].CREATETIME)
        // The position is captured at bind time, so any change to data must be followed by a
        // rebind for clicks to match their rows.
        holder?.itemView?.setOnClickListener(FriendListItemClickListener(this, position))
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView) {}
    }
}
