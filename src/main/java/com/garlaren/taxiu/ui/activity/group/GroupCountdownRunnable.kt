/*
 * Updates a group-purchase countdown shown in the first row of a list, and is meant to be run
 * repeatedly by a timer task. Each run subtracts the current time from the order's end timestamp,
 * then writes the hours, minutes and seconds into that row's text views.
 */
package com.garlaren.taxiu.ui.activity.group

import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.TimeFormatUtil

/**
@Function: 倒计时任务
 */

internal class GroupCountdownRunnable(private val owner: GroupDetailActivity.CountdownOwner,
                                      // 通过下标拿倒计时的View
                                      private val layoutManager: LinearLayoutManager) : Runnable {

    override fun run() {
        // Row 0 holds the countdown; if that row is not currently laid out, this tick does
        // nothing.
        layoutManager.findViewByPosition(0)?.let { countDownView ->
            val endTime = GroupDetailActivity.getOrderDetail(owner.activity)?.END_TIME_STAMP ?: "0"
            // 计算时间
            val time = endTime.toLong() - System.currentTimeMillis()
            // With no order detail the end time falls back to 0, so the countdown ends at once.
            if (time <= 0) {
                GroupDetailActivity.getCountdownTask(owner.activity)?.cancel()
                GroupDetailActivity.getCountdownTimer(owner.activity)?.cancel()
                owner.activity.onCountdownFinished()
            }
            TimeFormatUtil.splitHmsByHourMinute(maxOf(time, 0L)) { hourStr, minuteStr, secondStr ->
                // 找到控件
                with(countDownView) {
                    findViewById<TextView>(R.id.tv_group_purchase_hours).text = hourStr
                    findViewById<TextView>(R.id.tv_group_purchase_minute).text = minuteStr
                    findViewById<TextView>(R.id.tv_group_purchase_second).text = secondStr
                }
            }
        }
    }
}
