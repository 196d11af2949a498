/*
 * Sends a click on an exchange-history row to one of three store screens, chosen by the coupon's
 * category type. Values other than 1–3 do nothing. The adapter's context is cast to Activity,
 * so it must be an Activity.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View

import com.garlaren.taxiu.bean.ExchangeHisBean
import com.garlaren.taxiu.ui.activity.store.ProductCategoryActivity
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.store.ProductListCouponActivity


internal class DiscountExchangeClickListener(private val adapter: DiscountExchangeAdapter, private val type: Int,private val bean: ExchangeHisBean,private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> ProductDetailActivity.launch(adapter.context as Activity, bean.PRODUCT_ID, bean.FORM_ID)
            2 -> ProductCategoryActivity.launch(adapter.context as Activity, 1)
            // Type 3 reads the bean from adapter.data at the stored position when clicked, rather
            // than using the bean captured at construction.
            3 -> ProductListCouponActivity.launch(adapter.context as Activity, adapter.data[position].EXCHANGE_ID)
        }
    }
}
