/*
 * Binds group-buy entries to rows that show team size and how many are still missing, a status
 * label, the formatted paid amount and a nested product list. Clicks are routed through listener
 * objects built from this adapter and the row's entry. A tap on any product in the nested list
 * calls itemClick with the enclosing group entry, not the product.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.GroupBean
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.NotVerticalScrollRecyclerView
import kotlinx.android.synthetic.main.item_group_list.view.*

class GroupListAdapter(
    val context: Context,
    private val data: List<GroupBean>?,
    val itemClick: (GroupBean) -> Unit
) : RecyclerView.Adapter<GroupListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list gives zero rows, so the data!! in onBindViewHolder is only reached when data
        // is non-null.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data!![position].let { bean ->

            holder.itemView.order_number.text = "${bean.TEAM_NUM}人团，还差${bean.NOT_ENOUGH}人成团"

            val status = bean.TEAM_STATUS

            // Status 1 and any unknown code, such as 0 or 4, show the same pending label.
            holder.itemView.commodity_status.text = when (status) {
                1 -> "待成团"
                2 -> "已成团"
                3 -> "未成团"
                else -> "待成团"
            }

            holder.itemView.tv_commodity_pay.text = "￥${PriceFormatter.formatPrice(bean.PAY_FEE)}"

            // The share button appears only while the status is 1, and it is hidden for all other
            // codes.
            holder.itemView.tv_confirm.visibility = if (bean.TEAM_STATUS == 1) View.VISIBLE else View.GONE
            holder.itemView.tv_confirm.setOnClickListener(GroupShareClickListener(this, bean))

            val view = holder.itemView
            val product_recycler_view: NotVerticalScrollRecyclerView = view.findViewById(R.id.product_recycler_view)
            // A new nested adapter is created on every bind, so recycled rows never keep the
            // previous entry's products.
            product_recycler_view.adapter = OrderProductAdapter(context, bean.PRODUCT_LIST){
                itemClick(bean)
            }

            holder.itemView.setOnClickListener(GroupListItemClickListener(this, bean))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_list, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
