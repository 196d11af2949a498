/*
 * Lists fans with their order figures. Each FansOrderBean row shows the avatar, nickname and
 * phone, plus the TOTAL, PAY_FEE, PRE_INCOME and CASH_INCOME values as plain strings taken
 * straight from the bean. In mode 0 a level badge is toggled per row, and every row gets a
 * FansOrderClickListener built from this adapter and its bean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.FansOrderBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.ListDataSource
import kotlinx.android.synthetic.main.item_my_fans_order.view.*

class FansOrderListAdapter(private val context: Context,
                           private val beans: List<FansOrderBean>?,
                           private var mode: Int,
                           val itemClick: ListDataSource) : RecyclerView.Adapter<FansOrderListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_fans_order, parent, false))

    // A null beans list counts as empty rather than causing a crash.
    override fun getItemCount() = beans?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = beans!![position]
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.im_my_fans_order_header)
        holder.itemView.my_fans_name_order.text = bean.NICKNAME
        holder.itemView.my_fans_phone_order.text = bean.PHONE
        holder.itemView.tv_fans_order_no.text = bean.TOTAL
        holder.itemView.tv_fans_order_pay_money.text = bean.PAY_FEE
        holder.itemView.tv_fans_order_money_predict.text = bean.PRE_INCOME
        holder.itemView.tv_fans_order_money.text = bean.CASH_INCOME
        // Only mode 0 touches the badge: LEVEL "1" shows it, and anything else hides it with
        // INVISIBLE so the row keeps its layout space. Other modes leave the badge's visibility as
        // inflated or as last bound.
        if (mode == 0) {
            if (bean.LEVEL == "1")
                holder.itemView.my_fans_type.visibility = View.VISIBLE
            else
                holder.itemView.my_fans_type.visibility = View.INVISIBLE
        }
        // A new listener is attached on every bind, so it always carries the bean for the current
        // position.
        holder.itemView.setOnClickListener(FansOrderClickListener(this, bean))
    }
}
