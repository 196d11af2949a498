/*
 * Lists member privileges, each row showing an icon, a title and BZ text, and forwards taps to a
 * callback supplied by the caller. VipAdapter builds one on each header bind, passing a callback
 * that opens the privilege detail screen. A null list shows no rows.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.VipPrivilegeBean
import com.garlaren.taxiu.image.ImageLoader

class VipPrivilegeAdapter(
    private val context: Context,
    private val privileges: List<VipPrivilegeBean>?,
    val itemClickListener: (position: Int, bean: VipPrivilegeBean) -> Unit
) :
    RecyclerView.Adapter<VipPrivilegeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return privileges?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_vip_privilega, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = privileges!![position]
        ImageLoader.loadImageOrUrl(
            context,
            bean.LOGO,
            holder.itemView.findViewById(R.id.iv_icon)
        )
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = bean.NAME
        holder.itemView.findViewById<TextView>(R.id.tv_info).text = bean.BZ

        // The position is captured at bind time, so the listener carries the index the row had
        // when it was bound.
        holder.itemView.setOnClickListener(VipPrivilegeClickListener(this, position, bean))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
