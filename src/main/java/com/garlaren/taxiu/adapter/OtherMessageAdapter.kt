/*
 * Lists MessageBean items with title, creation time and image, and passes a tapped message to the
 * itemClick lambda. The no-argument primary constructor leaves context and itemClick unset, and
 * only the three-argument constructor fills them. onCreateViewHolder and the click handler both
 * read these fields, so the adapter must be built through the three-argument constructor.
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
import com.garlaren.taxiu.bean.MessageBean
import com.garlaren.taxiu.image.ImageLoader

class OtherMessageAdapter() : RecyclerView.Adapter<OtherMessageAdapter.ViewHolder>() {

    private lateinit var context: Context
    /**
     * Stays null until the secondary constructor runs. A null list gives a count of zero, so the
     * !! in onBindViewHolder only runs when a list was given.
     */
    private var messages: List<MessageBean>? = null
    override fun getItemCount(): Int {
        return messages?.size ?: 0
    }

    lateinit var itemClick: (MessageBean) -> Unit

    constructor(context: Context, list: List<MessageBean>?, itemClick: (MessageBean) -> Unit) : this() {
        this.context = context
        this.messages = list
        this.itemClick = itemClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = messages!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_other_title).text = bean.TITLE
        holder.itemView.findViewById<TextView>(R.id.tv_message_time).text = bean.CREATETIME
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.findViewById<ImageView>(R.id.iv_message_img))
        holder.itemView.setOnClickListener { itemClick(bean) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_other_message, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
