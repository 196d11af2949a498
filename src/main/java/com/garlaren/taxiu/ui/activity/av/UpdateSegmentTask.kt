/*
 * Stores a segment's duration under its index through setSegmentDuration and does nothing else.
 */
package com.garlaren.taxiu.ui.activity.av

internal class UpdateSegmentTask(private val activity: AvShootActivity, private val index: Int,private val timestamp: Long) : Runnable {

    override fun run() {
        AvShootActivity.setSegmentDuration(activity, index, timestamp)
    }
}
