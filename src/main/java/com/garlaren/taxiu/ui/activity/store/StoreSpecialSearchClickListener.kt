/*
 * Opens the store search screen from the store special page through its static activity accessor.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class StoreSpecialSearchClickListener(private val activity: StoreSpecialActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        StoreSearchActivity.launch(activity)
    }
}
