/*
 * Shows a fixed number of member avatar slots. Loaded members fill the first slots, and every
 * click listener gets either the member or null for an empty slot.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_group_member.view.*

class GroupMemberAdapter(
    val context: Context,
    private val count: Int,
    private val data: List<UserBean>?,
    val itemClick: (UserBean) -> Unit
) : RecyclerView.Adapter<GroupMemberAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // The row count comes from count, not from the list. With count 5 and 3 members, positions
        // 3 and 4 show placeholders. If the list is longer than count, the extra members are never
        // shown.
        return count
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Slots beyond the loaded members show the "add" placeholder
        val bean: UserBean? = if ((data?.size ?: 0) > position) data?.get(position) else null
        // A recycled view may still hold an avatar, so the placeholder image must be set
        // explicitly here.
        if (bean == null) {
            holder.itemView.user_avatar.setImageResource(R.mipmap.add_image_group)
        } else {
            ImageLoader.loadAvatar(context, bean.LOGO, holder.itemView.user_avatar)
        }

        // For placeholder slots the listener receives null, so it has to handle the empty case.
        holder.itemView.setOnClickListener(GroupMemberClickListener(this, bean))

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
