/*
 * Opens the store search screen from the second-level store page, using that page's static
 * activity accessor.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class StoreSecondSearchClickListener(private val activity: StoreSecondIndexActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        StoreSearchActivity.launch(activity)
    }
}
