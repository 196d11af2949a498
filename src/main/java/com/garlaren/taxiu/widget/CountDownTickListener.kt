/*
 * Timer tick callback for a ShareDialog2 countdown. On each tick it reads the dialog's end
 * timestamp and writes the remaining hours, minutes and seconds into the dialog's content view.
 */
package com.garlaren.taxiu.widget

import android.widget.TextView

import com.garlaren.jumpbox.jumpboxlibrary.utils.TimerUtil
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.TimeFormatUtil

internal class CountDownTickListener(private val task: ShareDialog2.CountdownTask) : TimerUtil.OnTickListener {

    // Dismisses the dialog once the end time has passed, otherwise shows the remaining time
    override fun onTick() {
        val end = task.shareDialog.info.END_TIME_STAMP
        // The end value is compared against currentTimeMillis, so an end 90,000 ms ahead gives a
        // surplus of 90000; zero or below means the countdown has expired.
        val surplus = end.toLong() - System.currentTimeMillis()
        if (surplus <= 0) {
            task.shareDialog.dismiss()
            return
        }
        TimeFormatUtil.splitHmsByHourMinute(surplus) { h: String, m: String, s: String ->
            this.task.shareDialog.mContentView.findViewById<TextView>(R.id.tv_surplus_hour).text = h
            this.task.shareDialog.mContentView.findViewById<TextView>(R.id.tv_surplus_minute).text = m
            this.task.shareDialog.mContentView.findViewById<TextView>(R.id.tv_surplus_second).text = s
        }
    }
}
