/*
 * Binds one fan order detail per row, filling an inflated item_my_fans_order_detail view with the
 * bean's logo, creation time, status label, payment amount, income caption and predicted income.
 * The groupStatus string decides the label text, its colour, which fee is shown and which income
 * caption appears. All amounts pass through PriceFormatter before they are displayed.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.FansOrderDetailBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_my_fans_order_detail.view.*

class FansOrderDetailListAdapter(private val context: Context, private val beans: List<FansOrderDetailBean>?) : RecyclerView.Adapter<FansOrderDetailListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_fans_order_detail, parent, false))

    // A null list yields zero rows, so the non-null assertion in onBindViewHolder is only reached
    // when beans exists.
    override fun getItemCount() = beans?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = beans!![position]
        ImageLoader.loadImageOrUrl(context, bean.groupLogo, holder.itemView.im_my_fans_detail_header)
        holder.itemView.my_fans_order_detail_time.text = bean.createtime
        // Status "2" gets the grayBlack colour and the cancelled label. Every other status gets
        // fans_status_textcolor, so a recycled row never keeps the grey colour.
        if(bean.groupStatus=="2"){
            holder.itemView.my_fans_order_detail_type.setTextColor(context.resources.getColor(R.color.grayBlack))
            holder.itemView.my_fans_order_detail_type.text="已取消"
        }else{
            holder.itemView.my_fans_order_detail_type.setTextColor(context.resources.getColor(R.color.fans_status_textcolor))
        }
        if(bean.groupStatus=="1") holder.itemView.my_fans_order_detail_type.text="已付款"
        // Status "3" shows groupPayFee with the settled-income caption. Any other status, for
        // example "1", shows payFee with the estimated-income caption.
        if (bean.groupStatus == "3") {
            holder.itemView.my_fans_order_detail_money.text = "付款金额：${PriceFormatter.formatPrice(bean.groupPayFee)}"
            holder.itemView.my_fans_order_detail_type.text = "已结算"
            holder.itemView.my_fans_order_detail_text.text="成交结算收入"
        } else {
            holder.itemView.my_fans_order_detail_money.text = "付款金额：${PriceFormatter.formatPrice(bean.payFee)}"
            holder.itemView.my_fans_order_detail_text.text="成交预估收入："
        }
        holder.itemView.my_fans_order_detail_predict.text = "￥${PriceFormatter.formatPrice(bean.predictIncome)}"
    }
}
