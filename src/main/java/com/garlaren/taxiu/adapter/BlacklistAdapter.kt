/*
 * Lists blocked users in a RecyclerView. Each row shows the user's avatar, an identity badge
 * chosen from the official-account and identity fields, and the nickname. Taps go to a
 * BlacklistItemClickListener built with this adapter and that row's user.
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
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.image.ImageLoader

class BlacklistAdapter(private val context: Context,
                       private val users: List<UserBean>?,
                       val itemClick: (UserBean) -> Unit) : RecyclerView.Adapter<BlacklistAdapter.ViewHolder>() {

    /**
     * A null user list gives zero rows, so the non-null assertion in onBindViewHolder is never hit
     * for it.
     */
    override fun getItemCount(): Int = users?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = users!![position]
        ImageLoader.loadAvatar(context, bean.LOGO, holder.itemView.findViewById<CircleImageView>(R.id.civ_avatar))
        ImageLoader.loadIdentityImage(context, bean.IS_OFFICIAL_ACCOUNT, bean.USER_IDENTITY, holder.itemView.findViewById(R.id.civ_commenter_flag))
        holder.itemView.findViewById<TextView>(R.id.tv_nickname).text = bean.NICKNAME
        // Each bind replaces the listener, so a recycled row always reports its current user.
        holder.itemView.setOnClickListener(BlacklistItemClickListener(this, bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_blacklist, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
