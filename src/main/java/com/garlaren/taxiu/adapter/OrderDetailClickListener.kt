/*
 * Sends a tap on an order's detail view to the adapter's presenter, passing the order bound to
 * this row.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.OrderBean

internal class OrderDetailClickListener(
        private val adapter: OrderListAdapter,
        private val orderBean: OrderBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener.onItemClick(orderBean)
    }
}
