/*
 * Starts checkout by joining the checked cart items' ids into a comma-separated string and reading
 * the total shown on screen, then opens the order confirmation screen with both.
 */
package com.garlaren.taxiu.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.activity.trade.ConfirmOrderActivity

class CheckoutClickListener(
    private val fragment: CartFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var productIds = ""
        fragment.getCartProducts()?.forEach { if (it.isChecked) productIds += "${it.CART_ID}," }
        // If no item is checked the string stays empty, so the user is warned and nothing is
        // launched.
        if (TextUtils.isEmpty(productIds)) {
            fragment.showErrorMessage("请选择要结算的商品")
            return
        }
        // Drop the trailing comma
        productIds = productIds.substring(0, productIds.length - 1)
        val tvCount = fragment.mContentView.findViewById<TextView>(R.id.tv_cart_total_price)
        var price = tvCount.text.toString().toDouble()
        ConfirmOrderActivity.launch(fragment.getHostActivity(), productIds, price)
    }
}
