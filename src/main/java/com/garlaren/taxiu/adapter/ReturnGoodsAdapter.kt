/*
 * Lists an order's products as checkable rows for a batch return, each showing the image, name,
 * taste, formatted price and bought quantity. The checked state is held in each ProductBean's
 * isChecked. Taps on the checkbox frame go to a ReturnGoodsCheckListener built from this adapter,
 * the bean and the holder. getHelper exposes the optional DataChangeListener passed to the
 * constructor.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.DataChangeListener
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_return_batch_goods.view.*

class ReturnGoodsAdapter(private val context: Context, private val list: List<Any>?, private val helper: DataChangeListener?) : RecyclerView.Adapter<ReturnGoodsAdapter.ViewHolder>() {
    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every element must be a ProductBean, or the cast throws ClassCastException.
        val bean = list!![position] as ProductBean
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.return_batch_product_img)
        holder.itemView.tv_product_name.text = bean.PROCUCT_NAME
        holder.itemView.tv_product_explane.text = bean.TASTE
        holder.itemView.tv_product_price.text = "￥${PriceFormatter.formatPrice(bean.CURRENT_PRICE)}"
        holder.itemView.tv_buyed_num.text = "x${bean.BUY_NUM}"
        // The checkbox is set from the bean on every bind, because a recycled row would otherwise
        // keep the previous item's checked state.
        holder.itemView.check_return_goods_product.isChecked = bean.isChecked
        holder.itemView.fl_checkbox.setOnClickListener(ReturnGoodsCheckListener(this, bean, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_return_batch_goods, parent, false))

    override fun getItemViewType(position: Int): Int = 1

    fun getHelper(): DataChangeListener? {
        return helper
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
