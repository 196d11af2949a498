/*
 * Red packet records: one row per RedPacketBean with its title, time and amount in yuan.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.RedPacketBean
import com.garlaren.taxiu.utils.PriceFormatter

class MyRedPacketAdapter(private val list: List<RedPacketBean>?, private val context: Context) :
        RecyclerView.Adapter<MyRedPacketAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_red_packet, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_record_title).text = bean.title
        holder.itemView.findViewById<TextView>(R.id.tv_record_time).text = bean.createtime
        // The money value is converted to a string, passed to PriceFormatter, and prefixed with
        // the yuan sign.
        holder.itemView.findViewById<TextView>(R.id.tv_record_amount).text = "￥${PriceFormatter.formatPrice(bean.money.toString())}"
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
