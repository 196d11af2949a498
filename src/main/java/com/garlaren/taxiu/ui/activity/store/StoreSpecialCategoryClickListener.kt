/*
 * Opens the product category screen from the store special page with the same argument 1 as the
 * second-level page.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class StoreSpecialCategoryClickListener(private val activity: StoreSpecialActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ProductCategoryActivity.launch(activity, 1)
    }
}
