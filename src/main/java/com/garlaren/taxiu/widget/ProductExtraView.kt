/*
 * The line under a product's name on its page: the reference price, when there is one that differs
 * from the selling price.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlaren.taxiu.bean.ProductDetailBean
import com.garlaren.taxiu.utils.PriceFormatter

class ProductExtraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val textView = TextView(context).also { addView(it) }

    fun setProductInfo(product: ProductDetailBean) {
        val refer = product.REFER_PRICE
        val show = !TextUtils.isEmpty(refer) && PriceFormatter.formatPrice(refer) != PriceFormatter.formatPrice(product.CURRENT_PRICE)
        textView.text = if (show) "参考价 ￥" + PriceFormatter.formatPrice(refer) else ""
        visibility = if (show) VISIBLE else GONE
    }
}
