/*
 * Closes the second-level store screen when its back control is tapped.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

internal class FinishStoreSecondClickListener(private val activity: StoreSecondIndexActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
