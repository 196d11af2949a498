/*
 * The coupon row on the product detail: shows the product's coupons in a bottom dialog, where each
 * one can be claimed (ProductCouponAdapter).
 */
package com.garlaren.taxiu.ui.fragment.store

import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ProductCouponAdapter

/**
 * Each tap builds a new BottomSheetDialog from dialog_product_coupon and fills its list from the
 * product's COUPON_LIST through the fragment's static accessors. The close icon is wired to
 * dismiss that same dialog, and nothing is kept between taps.
 */
internal class ExchangeClickListener(private val fragment: ProductDetailTopFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = ProductDetailTopFragment.getHostActivity(fragment)
        val dialog = BottomSheetDialog(activity)
        // Inflated without a parent because setContentView attaches it to the dialog afterwards.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_product_coupon, null)
        val list = view.findViewById<RecyclerView>(R.id.coupon_recycler_view)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = ProductCouponAdapter(activity, ProductDetailTopFragment.getProductInfo(fragment).COUPON_LIST) { }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.show()
    }
}
