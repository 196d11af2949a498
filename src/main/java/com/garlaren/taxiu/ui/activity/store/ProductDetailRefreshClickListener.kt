/*
 * Reloads the product detail screen by calling the activity's refresh on every click.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class ProductDetailRefreshClickListener(val activity: ProductDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        activity.refresh()
    }
}
