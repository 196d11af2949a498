/*
 * Lists push notification settings, showing each entry's TITLE and an on/off icon chosen from its
 * STATUS. Each row gets a click listener built from this adapter and that row's bean. The listener
 * is replaced every time the row is bound.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.PushListBean

class SetPushAdapter(private val context: Context, private val pushList: List<PushListBean>?, val itemClick: (PushListBean) -> Unit) : RecyclerView.Adapter<SetPushAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list yields zero rows, which keeps the !! in onBindViewHolder from being reached.
        return pushList?.size?:0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = pushList!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_push_name).text = bean.TITLE
        // STATUS 1 selects the closed icon; any other value, such as 0, shows the open icon.
        holder.itemView.findViewById<ImageView>(R.id.im_open_or_close_push).setImageDrawable(context.resources.getDrawable(
                if (bean.STATUS == 1) R.mipmap.push_manage_closed else R.mipmap.push_manage_open))
        holder.itemView.setOnClickListener(SetPushClickListener(this, bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_push_manage, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
