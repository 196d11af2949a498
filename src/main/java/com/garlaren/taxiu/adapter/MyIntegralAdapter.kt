/*
 * Points records: one row per IntegralBean with its title, time and the signed change (+300, -100).
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.IntegralBean

class MyIntegralAdapter(private val list: List<IntegralBean>?, private val context: Context) :
        RecyclerView.Adapter<MyIntegralAdapter.ViewHolder>() {

    /**
     * A null list shows no rows, so onBindViewHolder is never reached with a null list.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_integral, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_record_title).text = bean.TITLE
        holder.itemView.findViewById<TextView>(R.id.tv_record_time).text = bean.CREATETIME
        // Only positive values get a "+". Negative values already carry their "-", and zero shows
        // as "0". For example, 300 becomes "+300" and -100 stays "-100".
        holder.itemView.findViewById<TextView>(R.id.tv_record_amount).text = if (bean.SCORE > 0) "+${bean.SCORE}" else "${bean.SCORE}"
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
