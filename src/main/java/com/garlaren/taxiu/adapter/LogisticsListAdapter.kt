/*
 * Shows one row per shipment with carrier, tracking number and latest trace, and nests a
 * LogisticsItemAdapter for that shipment's products. A tap on a nested product opens the
 * shipment's POST_INFO page in WebActivity, and a tap on the row goes to LogisticsClickListener.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.LogisticsBean
import com.garlaren.taxiu.ui.activity.web.WebActivity
import com.garlaren.taxiu.widget.NotVerticalScrollRecyclerView

class LogisticsListAdapter(val context: Context,
                           private val postList: List<LogisticsBean.PostListBean>?) : RecyclerView.Adapter<LogisticsListAdapter.ViewHolder>() {

    override fun getItemCount(): Int = postList?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding only happens when a list exists.
        val bean = postList!![position]

        holder.itemView.findViewById<TextView>(R.id.post_name).text = bean.POST_COMPANY
        holder.itemView.findViewById<TextView>(R.id.post_name_number).text = bean.POST_NUM
        holder.itemView.findViewById<TextView>(R.id.post_status).text = bean.LAST_TRACE

        val recyclerView = holder.itemView.findViewById<NotVerticalScrollRecyclerView>(R.id.product_recycler_view)
        // A new child adapter is built on each bind; its lambda ignores which product was tapped
        // and always opens this shipment's POST_INFO.
        val adapter = LogisticsItemAdapter(context, bean.PRODUCT_LIST) {
            // The cast requires the adapter's context to be an Activity; any other Context throws
            // ClassCastException when a product is tapped.
            WebActivity.startWebWithTitle(context as Activity, 0, bean.POST_INFO, "物流动态")
        }
        recyclerView.adapter = adapter

        holder.itemView.setOnClickListener(LogisticsClickListener(this, bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_new_logistics_list,
                parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
