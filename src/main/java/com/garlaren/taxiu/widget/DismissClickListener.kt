/*
 * Routes any click on the view it is attached to into popup.g(), whichever view fired it.
 */
package com.garlaren.taxiu.widget

import android.view.View

class DismissClickListener(private val popup: EffectPopup2) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.g()
    }
}
