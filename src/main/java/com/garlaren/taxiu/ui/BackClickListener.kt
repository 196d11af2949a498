/*
 * Sends a click to the given activity's onBackPressed.
 */
package com.garlaren.taxiu.ui

import android.view.View

internal class BackClickListener(private val activity: BaseUIActivity) : View.OnClickListener {
    override  fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
