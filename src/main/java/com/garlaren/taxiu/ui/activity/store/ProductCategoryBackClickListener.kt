/*
 * Closes the held ProductCategoryActivity on click, acting as that screen's back button.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class ProductCategoryBackClickListener(val activity: ProductCategoryActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
