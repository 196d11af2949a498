/*
 * Hands the clicked coupon to the adapter's onItemClick callback, apart from the receive request
 * in CouponExchangeListener.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ExchangeBean

class CouponClickListener2(val adapter: CartCouponAdapter, val coupon: ExchangeBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick.invoke(coupon)
    }
}
