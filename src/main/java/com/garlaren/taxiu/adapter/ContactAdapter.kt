/*
 * Shows a contact list of AttentionBean users, each with avatar, identity badge, nickname, tag
 * line and a follow button. Every bind hands the follow state and ll_attention to AttentionHelper.
 * It then attaches ContactClickListener to the follow button, given this adapter, the position and
 * the bean. ContactItemClickListener goes on the whole row, given the adapter and the bean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.AttentionBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.AttentionHelper
import kotlinx.android.synthetic.main.item_contact.view.*

/**
 * 通讯录列表
 */
class ContactAdapter(val context: Context,
                     private val friends: List<AttentionBean>?,
                     val itemClick: (Int, AttentionBean) -> Unit) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list shows as empty, and that keeps the !! in onBindViewHolder from running on
        // null.
        return friends?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = friends!![position]

        ImageLoader.loadAvatar(context, bean.LOGO, holder.itemView.civ_friend_header)
        // The badge is chosen from both the official-account flag and USER_IDENTITY.
        ImageLoader.loadIdentityImage(context, bean.IS_OFFICIAL_ACCOUNT, bean.USER_IDENTITY, holder.itemView.friend_civ_commenter_flag)
        holder.itemView.tv_friend_nickname.text = bean.NICKNAME
        // A null or empty TAG shows a fixed placeholder line instead.
        holder.itemView.tv_create_time.text = if (TextUtils.isEmpty(bean.TAG)) {
            "这个人很懒，什么都没留下~"
        } else {
            bean.TAG
        }

        // 设置关注状态
        setAttentionState(bean.IS_ATTEN, holder.itemView.ll_attention)
        // 点击关注
        holder.itemView.ll_attention.setOnClickListener(ContactClickListener(this, position, bean))

        // 条目点击
        holder.itemView.setOnClickListener(ContactItemClickListener(this, bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false)

        return ViewHolder(view)
    }

    // The parameter named position receives IS_ATTEN, the follow state, not a list position;
    // AttentionHelper styles ll_attent from it.
    fun setAttentionState(position: Int, ll_attent: LinearLayout) {
        AttentionHelper.setAttentionState(this.context, 0, position, ll_attent)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
