/*
 * Opens the product category screen from the second-level store page, passing 1 as the second
 * argument.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class StoreSecondCategoryClickListener(private val activity: StoreSecondIndexActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ProductCategoryActivity.launch(activity, 1)
    }
}
