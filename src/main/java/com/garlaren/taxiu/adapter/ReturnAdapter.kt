/*
 * Binds one return-order card per ReturnBean, showing the order number, the status text and the
 * formatted amount. Each card nests a ReturnPageItemAdapter that lists the order's products. A tap
 * on the card or on any of its product rows calls the same itemClick with the whole ReturnBean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ReturnBean
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_return_list_v2.view.*

class ReturnAdapter(
        private val context: Context,
        private val list: ArrayList<ReturnBean>?,
        val itemClick: (ReturnBean) -> Unit) : RecyclerView.Adapter<ReturnAdapter.ViewHolder>() {
    // A null list is shown as empty, so onBindViewHolder is never reached with a null list.
    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list!![position]
        holder.itemView.return_tv_order_number.text = bean.ORDER_NO
        holder.itemView.return_order_status.text = bean.CATEGORY_DESC
        holder.itemView.tv_commodity_pay.text = "￥${PriceFormatter.formatPrice(bean.MONEY.toString())}"

        // A new nested adapter is built on every bind. Its row callback ignores the tapped product
        // and reports the parent order instead.
        holder.itemView.product_recycler_view.adapter = ReturnPageItemAdapter(context, bean.PRODUCT_LIST) { itemClick.invoke(bean) }
        holder.itemView.setOnClickListener { itemClick.invoke(bean) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_return_list_v2, parent, false))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
