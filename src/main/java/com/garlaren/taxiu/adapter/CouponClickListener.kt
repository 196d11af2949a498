/*
 * Forwards a click on a coupon row to the adapter's itemClick with the captured exchange entry.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ExchangeBean

internal class CouponClickListener(
    private val adapter: ProductCouponAdapter,
    private val exchange: ExchangeBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick(exchange)
    }
}
