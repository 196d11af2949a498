/*
 * Opens the store search screen through StoreSearchActivity.launch, starting from the held
 * category activity.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class ProductCategorySearchClickListener(val activity: ProductCategoryActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        StoreSearchActivity.launch(activity)
    }
}
