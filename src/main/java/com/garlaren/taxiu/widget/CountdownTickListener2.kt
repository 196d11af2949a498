/*
 * Runs once per timer tick for a flash-sale holder. It picks a target timestamp from the rush
 * state, advances the elapsed counter kept on the shared extra layout, and then either ends the
 * countdown or writes the remaining hours, minutes and seconds into the holder's views.
 */
package com.garlaren.taxiu.widget

import android.widget.TextView

import com.garlaren.jumpbox.jumpboxlibrary.utils.TimerUtil
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.TimeFormatUtil

internal class CountdownTickListener2(private val layoutHolder: ProductExtraLayout.FlashSaleHolder) : TimerUtil.OnTickListener {

    override fun onTick() {
        // A RUSH_STATE of 1 counts toward START_TIME_STAMP, and any other state counts toward
        // END_TIME_STAMP. A missing bean or stamp falls back to "0".
        val nextTimeStamp: String =
            if (layoutHolder.extraLayout.detailBean?.RUSH_STATE == 1) {
                layoutHolder.extraLayout.detailBean?.START_TIME_STAMP ?: "0"
            } else {
                layoutHolder.extraLayout.detailBean?.END_TIME_STAMP ?: "0"
            }
        // each tick advances the elapsed time by one second
        layoutHolder.extraLayout.elapsedMillis += 1000

        val timeStamp = nextTimeStamp.toLong()

        // elapsedMillis lives on the extra layout, so it keeps its value between ticks and is
        // compared directly with the stamp.
        if (layoutHolder.extraLayout.elapsedMillis >= timeStamp) {
            layoutHolder.extraLayout.onCountdownFinished()
        } else {
            // For example, a target of 5000 with 3000 elapsed leaves 2000 milliseconds to be split
            // into the three labels.
            val millis = timeStamp - layoutHolder.extraLayout.elapsedMillis

            TimeFormatUtil.splitHmsByHourMinute(millis) { hours, minutes, second ->
                layoutHolder.flashSaleView.findViewById<TextView>(R.id.tv_group_purchase_hours).text = hours
                layoutHolder.flashSaleView.findViewById<TextView>(R.id.tv_group_purchase_minute).text = minutes
                layoutHolder.flashSaleView.findViewById<TextView>(R.id.tv_group_purchase_second).text = second
            }
        }

    }
}
