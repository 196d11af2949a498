/*
 * Shows the chosen spec in the spec sheet: its picture and price, and a quantity above its stock put
 * back to the stock. The promotion band stays hidden.
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter

internal class ModelCheckedListener(
    private val dialog: ProductModelDialog2, private val iconImg: ImageView, private val result: ProductModelResult,
    private val ivDoubleTwelveBig: ImageView, private val layoutDoubleTwelve: LinearLayout, private val ivDoubleTwelveSmall: ImageView,
    private val tvDoubleTwelvePrice: TextView, private val tvDoubleTwelvePriceToday: TextView, private val operationType: Int,
    private val priceTv: TextView, private val operationView: CartOperationView
) : ProductModelView.ProductModelCallback {
    override fun onProductSelected(product: ProductModelResult.ProductModelBean) {
        ImageLoader.loadImageOrUrl(dialog.context, product.LOGO, iconImg)
        priceTv.text = "￥" + PriceFormatter.formatPrice(product.PRICE)
        layoutDoubleTwelve.visibility = View.GONE
        ivDoubleTwelveBig.visibility = View.GONE
        if (product.STOCK in 1 until operationView.num) operationView.setNum(product.STOCK)
    }
}
