/*
 * Lists the cart items on the order-confirmation page, one item_confirm_order_product row each,
 * and passes a tapped item to itemClick. Each row reads the image, name, TASTE spec and formatted
 * price from the nested PRODUCT, and the quantity from the cart entry itself.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CartProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_confirm_order_product.view.*

/**
 * 确认订单页 商品列表Adapter
 */
class ConfirmOrderProductAdapter(private val context: Context, private val cartProducts: List<CartProductBean>?, val itemClick: (CartProductBean) -> Unit) : RecyclerView.Adapter<ConfirmOrderProductAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is only called when the list is
        // non-null.
        return cartProducts?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_product, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = cartProducts!![position]

        ImageLoader.loadImageOrUrl(context, bean.PRODUCT.LOGO, holder.itemView.iv_cart_product_img)
        holder.itemView.tv_cart_product_name.text = bean.PRODUCT.PROCUCT_NAME
        holder.itemView.tv_cart_product_spec.text = bean.PRODUCT.TASTE
        holder.itemView.tv_cart_product_price.text = "￥" + PriceFormatter.formatPrice(bean.PRODUCT.CURRENT_PRICE)
        // The quantity comes from the cart entry rather than the product, so NUM 3 shows as 数量：x3.
        holder.itemView.tv_product_num.text = "数量：x" + bean.NUM

        // The lambda captures this bean, so a recycled holder reports the item it was last bound
        // to.
        holder.itemView.setOnClickListener { itemClick.invoke(bean) }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
