/*
 * Puts the controls in their idle layout: the first three arguments are GONE and the other seven
 * VISIBLE. Argument positions follow setControlsVisibility, and StartRecordingTask and
 * PauseRecordingTask use the same order.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

internal class ResetControlsTask(private val activity: AvShootActivity) : Runnable {
    override fun run() {
        AvShootActivity.setControlsVisibility(activity,
                View.GONE,
                View.GONE,
                View.GONE,
                View.VISIBLE,
                View.VISIBLE,
                View.VISIBLE,
                View.VISIBLE,
                View.VISIBLE,
                View.VISIBLE,
                View.VISIBLE)
    }
}
