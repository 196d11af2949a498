/*
 * Drives the order-detail countdown: each tick splits the activity's shared leftSeconds into hour,
 * minute and second strings and writes them into three TextViews of the header view.
 */
package com.garlaren.taxiu.ui.activity.order

import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.TimerUtil
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.TimeFormatUtil

class OrderCountdownListener(private val parent: OrderDetailActivity.CountdownTask) : TimerUtil.CountdownListener {
    override fun startCountdown() {
        TimeFormatUtil.splitHms(parent.activity.leftSeconds) { hour, minute, second ->
            with(parent.activity) {
                // Reaching zero or below stops the timer, but this tick still writes its digits
                // and decrements leftSeconds.
                if (leftSeconds <= 0) {
                    stopCountdown()
                }
                this@OrderCountdownListener.parent.headerView.findViewById<TextView>(R.id.tv_order_countdown_hour).text = hour
                this@OrderCountdownListener.parent.headerView.findViewById<TextView>(R.id.tv_order_countdown_minute).text = minute
                this@OrderCountdownListener.parent.headerView.findViewById<TextView>(R.id.tv_order_countdown_second).text = second
                // Each tick lowers leftSeconds by one, so the next tick shows one second less.
                leftSeconds--
            }
        }
    }
}
