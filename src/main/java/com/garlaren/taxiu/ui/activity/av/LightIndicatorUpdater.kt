/*
 * Shows aiv_light only when the recorder's e() returns true, then sets the torch flag to false.
 * The button's activated state is read back from isTorchOn right after that, and the record button
 * is enabled again.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.AvImageView

internal class LightIndicatorUpdater(private val activity: AvShootActivity) : Runnable {

    override fun run() {
        activity.findViewById<AvImageView>(R.id.aiv_light).visibility = if (AvShootActivity.getRecorder(activity).e()) View.VISIBLE else View.GONE
        AvShootActivity.setTorchOn(activity, false)
        activity.findViewById<AvImageView>(R.id.aiv_light).isActivated = AvShootActivity.isTorchOn(activity)
        activity.findViewById<ImageView>(R.id.iv_record).isEnabled = true
    }
}
