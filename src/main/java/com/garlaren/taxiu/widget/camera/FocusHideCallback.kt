/*
 * Hides the focus indicator inside the given ShootVideoLayout once CameraManager reports that
 * focusing is done.
 */
package com.garlaren.taxiu.widget.camera

import android.view.View

import com.garlaren.taxiu.R

class FocusHideCallback(val v: ShootVideoLayout) : CameraManager.Callback {
    override fun onHideFocus() {
        val focusView = v.findViewById<FoucsView>(R.id.fouce_view)
        focusView.visibility = View.INVISIBLE
    }
}
