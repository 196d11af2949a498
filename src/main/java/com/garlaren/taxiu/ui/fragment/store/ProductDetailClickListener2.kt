/*
 * "All reviews" on the product detail: opens the product's reviews (ShareFreeEvaluateActivity).
 */
package com.garlaren.taxiu.ui.fragment.store

import android.content.Intent
import android.view.View
import com.garlaren.taxiu.ui.activity.ShareFreeEvaluateActivity

/**
 * On each tap, reads the product and the host activity through ProductDetailTopFragment's static
 * accessors and starts the reviews screen for that product.
 */
internal class ProductDetailClickListener2(private val fragment: ProductDetailTopFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val product = ProductDetailTopFragment.getProductInfo(fragment)
        val activity = ProductDetailTopFragment.getHostActivity(fragment)
        val intent = Intent(activity, ShareFreeEvaluateActivity::class.java)
        intent.putExtra("product_id", product.PRODUCT_ID)
        // The form id is sent under the key "from_id".
        intent.putExtra("from_id", product.FORM_ID)
        activity.startActivity(intent)
    }
}
