/*
 * Routes a tap on an order's confirm button to the adapter's presenter with that order.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.OrderBean

internal class OrderConfirmClickListener(
        private val adapter: OrderListAdapter,
        private val orderBean: OrderBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener.onConfirmClick(orderBean)
    }
}
