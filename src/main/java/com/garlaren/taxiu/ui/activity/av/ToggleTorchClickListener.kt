/*
 * Each click is forwarded to the activity's toggleTorch; no state is kept here.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

class ToggleTorchClickListener(
    private val activity: AvShootActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.toggleTorch()
    }
}
