/*
 * A popup listing gift coupons. Its constructor sets a count label from a string resource
 * formatted with the list size, and it gives the same list to a StoreGiftCouponAdapter on the
 * recycler view.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.StoreGiftCouponAdapter
import com.garlaren.taxiu.bean.ExchangeHisBean

import razerdp.basepopup.j

class StoreGiftCouponPopup(context: Context, list: List<ExchangeHisBean>) : j(context) {

    init {
        val tvGiftCouponNum = b(R.id.tv_gift_coupon_num) as TextView
        val couponRecyclerView = b(R.id.coupon_recycler_view) as RecyclerView

        val couponNumFormatter = context.resources.getString(R.string.store_gift_coupon_num)

        // The resource is used as a format string with one integer argument. For a list of three
        // coupons, that resource's text is shown with 3 substituted.
        tvGiftCouponNum.text = java.lang.String.format(couponNumFormatter, list.size)
        couponRecyclerView.adapter = StoreGiftCouponAdapter(context, list)
    }

    /**
     * This override and b() below both return null instead of an object.
     */
    override fun p(): Animation? {
        return null
    }

    override fun h(): View {
        return b(R.id.iv_close)
    }

    override fun f(): View {
        return a(R.layout.layout_store_gift_get_success)
    }

    override fun b(): View? {
        return null
    }
}
