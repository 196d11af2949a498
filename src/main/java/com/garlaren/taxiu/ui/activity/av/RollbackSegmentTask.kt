/*
 * Undoes the last segment on screen. It stores the given duration for the index, rolls back the
 * progress bar and pops the breakpoint that PauseRecordingTask pushed, keeping the stack and bar
 * in step.
 */
package com.garlaren.taxiu.ui.activity.av

import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.SectionProgressBar

internal class RollbackSegmentTask(private val activity: AvShootActivity, private val index:Int, private val timestamp:Long) : Runnable {

    override fun run() {
        AvShootActivity.setSegmentDuration(activity, index, timestamp)
        activity.findViewById<SectionProgressBar>(R.id.progress_bar).rollback()
        AvShootActivity.getTimeStack(activity).pop()
    }
}
