/*
 * Quantity changes in the spec sheet: more than the chosen spec's stock is refused.
 */
package com.garlaren.taxiu.widget

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.bean.ProductModelResult

/**
 * Wraps the spec sheet's quantity stepper so it cannot go above the stock of the spec checked in
 * modelView.
 */
internal class CartNumChangeListener(
    private val dialog: ProductModelDialog2, private val modelView: ProductModelView, private val result: ProductModelResult,
    private val operationView: CartOperationView, private val operationType: Int
) : CartOperationView.CartNumChangeListener {
    override fun onNumChange(lastNum: Int, newNum: Int, type: String) {
        // With no data, no checked spec, or an index outside result.data, this returns without
        // checking, so the new count stands.
        val model = result.data?.getOrNull(modelView.getCheckedPos()) ?: return
        // Only increases (type "2") are checked; decreases and counts up to STOCK pass as they
        // are.
        if ("2" == type && newNum > model.STOCK) {
            // Puts the stepper back, e.g. stock 3 and a tap from 3 to 4 shows 3 again, and
            // setNum's refresh() resets its count.
            operationView.setNum(lastNum)
            ToastHelper.getInstance().show(dialog.context, "库存不足")
        }
    }
}
