/*
 * Confirm handler for a delete dialog that closes the dialog, then asks the cart presenter to
 * remove the product at the given position.
 */
package com.garlaren.taxiu.ui.fragment

import com.garlaren.taxiu.bean.CartProductBean
import com.garlaren.taxiu.widget.ConfirmDialog

class CartItemDeleteListener(
    private val fragment: CartFragment,
    private val position: Int,
    private val product: CartProductBean
) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        fragment.getPresenter()?.removeCartProduct(position, product)
    }
}
