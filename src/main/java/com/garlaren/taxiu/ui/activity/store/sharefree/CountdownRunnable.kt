/*
 * Countdown tick for the detail screen: it reads END_TIME_STAMP from the loaded detail as epoch
 * milliseconds, then writes the remaining hours, minutes and seconds into three text views. When
 * time has run out and HAND_STATUS is 1, it reinitialises the view instead.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.TimeFormatUtil

internal class CountdownRunnable(private val activity: ShareFreeDetailActivity) : Runnable {
    override fun run() {

        // Does nothing until the detail has been loaded.
        if (activity.detail == null) {
            return
        }
        val bean = activity.detail!!

        val endTime = bean.END_TIME_STAMP
        val countdown = endTime.toLong() - System.currentTimeMillis()
        // When time has run out and the status is anything but 1, the code falls through and shows
        // zero.
        if (countdown <= 0) {
            val bean2 = activity.detail!!
            if (bean2.HAND_STATUS == 1) {
                activity.initView()
                return
            }
        }

        TimeFormatUtil.splitHmsByHourMinute(maxOf(countdown, 0L)) { h, m, s ->
            activity.findViewById<TextView>(R.id.tv_surplus_hour).text = h
            activity.findViewById<TextView>(R.id.tv_surplus_minute).text = m
            activity.findViewById<TextView>(R.id.tv_surplus_second).text = s
        }
    }
}
