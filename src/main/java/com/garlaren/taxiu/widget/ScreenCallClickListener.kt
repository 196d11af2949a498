/*
 * Passes the clicked view to the layout's screenCallback and does nothing while that callback is
 * null.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class ScreenCallClickListener(val layout: ScreenLayout) : View.OnClickListener {
    override fun onClick(v: View) {
        layout.screenCallback?.invoke(v)
    }
}
