/*
 * Shows the read-only product rows of a return order from ReturnOrderInfoBean.ORDERDETAILBean
 * items: the image, name, taste, formatted price and a quantity. The constructor's type decides
 * which quantity field is displayed.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ReturnOrderInfoBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_return_batch.view.*

class ReturnGoodsPageAdapter(private val context: Context, private val list: List<Any>?, private val type: Int) : RecyclerView.Adapter<ReturnGoodsPageAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Elements must be ORDERDETAILBean instances. A null list never reaches this point,
        // because getItemCount then reports zero.
        val bean = list!![position] as ReturnOrderInfoBean.ORDERDETAILBean
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.return_batch_product_img)
        holder.itemView.tv_product_name.text = bean.PROCUCT_NAME
        holder.itemView.tv_product_explane.text = bean.TASTE
        holder.itemView.tv_product_price.text = "￥${PriceFormatter.formatPrice(bean.CURRENT_PRICE)}"
        // Type 2 shows APPLY_NUM and every other value shows BUY_NUM. For example, type 1 with a
        // BUY_NUM of 3 displays x3.
        if (type == 2) {
            holder.itemView.tv_apply_num.text = "x${bean.APPLY_NUM}"
        } else {
            holder.itemView.tv_apply_num.text = "x${bean.BUY_NUM}"
        }
    }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_return_batch, parent, false))

    // All rows use a single view type.
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
