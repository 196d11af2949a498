/*
 * Shows the friends who helped with a free share. Each row holds the avatar, nickname, help status
 * and time from a FreeShareFriendBean. Clicks go to a FreeFriendClickListener built from this
 * adapter and the row's bean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.FreeShareFriendBean
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_free_friend_help.view.*

class FreeFriendHelpAdapter(private val context: Context,
                            private val beans: List<FreeShareFriendBean>?,
                            internal val itemClick: (FreeShareFriendBean) -> Unit)
    : RecyclerView.Adapter<FreeFriendHelpAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount() = beans?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = beans!![position]
        ImageLoader.loadAvatar(context,bean.LOGO,holder.itemView.civ_avatar)
        holder.itemView.tv_username.text = bean.NICKNAME
        // STATUS 1 shows the success label; every other value, including 0, shows the failure
        // label.
        holder.itemView.tv_help_status.text = if (bean.STATUS == 1) "助力成功" else "助力失败"
        holder.itemView.tv_help_time.text = bean.CREATETIME
        holder.itemView.setOnClickListener(FreeFriendClickListener(this,bean))
    }

    // Inflates with attachToRoot set to false, so the RecyclerView attaches the row itself while
    // the parent's layout params still apply.
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int) =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_free_friend_help, parent, false))

}
