/*
 * Finishes the held ProductDetailActivity on click, closing the product detail screen.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class ProductDetailBackClickListener(val activity: ProductDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }

}
