/*
 * Timer callback that drives the flash-sale countdown. On each tick it moves the activity's server
 * time forward by one second, then shows the time left until the end time as hours, minutes and
 * seconds.
 */
package com.garlaren.taxiu.ui.fragment

import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.TimerUtil
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.TimeFormatUtil

class FlashSaleCountdownListener(private val holder: StoreFragment.CountdownTask) :
    TimerUtil.TimerCallback {
    override fun onTick() {
        // One second has passed on the server clock
        holder.activity().setSysTime(holder.activity().getSysTime() + 1000)
        TimeFormatUtil.splitHmsByHourMinute(maxOf(holder.activity().getEndTime() - holder.activity().getSysTime(), 0L)) { hours, minutes, second ->
            if (holder.flashSaleView.findViewById<TextView>(R.id.tv_today_purchase_hours) != null) {
                holder.flashSaleView.findViewById<TextView>(R.id.tv_today_purchase_hours).text = hours
                holder.flashSaleView.findViewById<TextView>(R.id.tv_today_purchase_minute).text = minutes
                holder.flashSaleView.findViewById<TextView>(R.id.tv_today_purchase_second).text = second
            }
        }
    }
}
