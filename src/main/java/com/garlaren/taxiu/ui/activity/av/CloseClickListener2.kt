/*
 * Any click closes the shooting screen by finishing the held activity.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

class CloseClickListener2(
    private val activity: AvShootActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
