/*
 * Lists balance bill records, showing title, content, time and a formatted amount. A review status
 * is shown only for some categories. The amount's color depends on its sign: outgoing or empty
 * amounts are black and others use earning_text.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BalanceBillBean
import com.garlaren.taxiu.utils.PriceFormatter

class BalanceBillAdapter(private val context: Context, private val list: List<BalanceBillBean>?) : RecyclerView.Adapter<BalanceBillAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fail here because getItemCount reports zero rows for a null list.
        val bean = list!![position]
        holder.itemView.findViewById<TextView>(R.id.integral_title).text = bean.TITLE
        holder.itemView.findViewById<TextView>(R.id.integral_explain).text = bean.CONTENT
        holder.itemView.findViewById<TextView>(R.id.integral_time).text = bean.CREATETIME
        // Only CATEGORY 1 or 3 shows a status. STATUS 1, 2 and 3 map to under review, review
        // failed and approved. Any other value, such as 0, shows completed.
        if (bean.CATEGORY == 1 || bean.CATEGORY == 3) {
            holder.itemView.findViewById<TextView>(R.id.trading_status).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.trading_status).text = when (bean.STATUS) {
                1 -> "审核中"
                2 -> "审核失败"
                3 -> "审核通过"
                else -> "已完成"
            }
        } else
            holder.itemView.findViewById<TextView>(R.id.trading_status).visibility = View.GONE
        // PriceFormatter receives MONEY as is; the color below is chosen from the raw string, not
        // the formatted text.
        holder.itemView.findViewById<TextView>(R.id.integral_money).text = PriceFormatter.formatPrice(bean.MONEY)
        // The empty check runs first, so the !! is reached only for non-empty MONEY. For example,
        // "-12.50" turns black and "12.50" turns earning_text.
        if (TextUtils.isEmpty(bean.MONEY) || bean.MONEY!!.contains("-"))
            holder.itemView.findViewById<TextView>(R.id.integral_money).setTextColor(context.resources.getColor(R.color.black))
        else
            holder.itemView.findViewById<TextView>(R.id.integral_money).setTextColor(context.resources.getColor(R.color.earning_text))
    }

    override fun getItemCount(): Int {
        // A null list yields 0 rows, so onBindViewHolder is never called.
        return if (list == null) 0 else list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_balance_bill, parent, false))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
