/*
 * Closes the store special page when its back control is tapped.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class FinishStoreSpecialClickListener(private val activity: StoreSpecialActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
