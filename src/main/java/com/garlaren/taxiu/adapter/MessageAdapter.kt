/*
 * Binds a nullable list of MessageBean into RecyclerView rows built from item_message. Each row
 * picks an icon by CATEGORY, shows the title only for category 16, fills in content and time, and
 * passes its bean to the itemClick callback when tapped.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.MessageBean
import kotlinx.android.synthetic.main.item_message.view.*

class MessageAdapter(private val context: Context, private val messages: List<MessageBean>?, val itemClick: (MessageBean) -> Unit) : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {
    // A null list counts as empty, so the RecyclerView asks for no rows.
    override fun getItemCount(): Int {
        return messages?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The `!!` holds because getItemCount returns 0 for a null list, so this method is never
        // called then.
        val bean = messages!![position]
        // A category outside these branches, such as 3, shows no icon; the image view is cleared so
        // a recycled row does not keep an earlier icon.
        when (bean.CATEGORY) {
            1 -> holder.itemView.im_message_icon.setImageDrawable(context.resources.getDrawable(R.mipmap.home_message_dd_default_icon))
            2, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> holder.itemView.im_message_icon.setImageDrawable(context.resources.getDrawable(R.mipmap.home_message_tz_default_icon))
            4 -> holder.itemView.im_message_icon.setImageDrawable(context.resources.getDrawable(R.mipmap.home_message_zsk_default_icon))
            5, 16 -> holder.itemView.im_message_icon.setImageDrawable(context.resources.getDrawable(R.mipmap.home_message_cyb_default_icon))
            6 -> holder.itemView.im_message_icon.setImageDrawable(context.resources.getDrawable(R.mipmap.home_message_tx_default_icon))
            else -> holder.itemView.im_message_icon.setImageDrawable(null)
        }
        // Both branches are needed because views are recycled; a row reused from category 16 would
        // otherwise keep its title visible.
        if (bean.CATEGORY == 16){
            holder.itemView.tv_message_title.visibility = View.VISIBLE
        }else{
            holder.itemView.tv_message_title.visibility = View.GONE
        }
        holder.itemView.tv_message_title.text = bean.TITLE
        holder.itemView.tv_message.text = bean.CONTENT
        holder.itemView.tv_message_time.text = bean.CREATETIME
        // The listener is set again on every bind so a tap reports the bean now shown, not one
        // from an earlier use of the view.
        holder.itemView.setOnClickListener { itemClick.invoke(bean) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false: the parent's layout params are applied, but the RecyclerView adds
        // the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_message,parent,false)
        return ViewHolder(view)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
