/*
 * Lists topics by handing each TopicBean to the row's topic_layout view through setData, and
 * attaches a TopicItemClickListener built with this adapter and the item.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TopicBean
import kotlinx.android.synthetic.main.item_topic_list.view.*

class TopicAdapter(private val context: Context, private val items: List<TopicBean>?, internal val itemClick: (TopicBean) -> Unit) : RecyclerView.Adapter<TopicAdapter.ViewHolder>() {
    // A null list yields zero rows, so the !! in onBindViewHolder is only reached when items is
    // set.
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        holder.itemView.topic_layout.setData(item)
        holder.itemView.setOnClickListener(TopicItemClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_topic_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
