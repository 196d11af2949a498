/*
 * Tick run through ThreadUtils.post by ProductCountdownTask: it shows the time left before the
 * bean's end timestamp as remaining h:m:s.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.TimeFormatUtil

class ProductCountdownCallback(private val parent: ProductCountdownTask) : ThreadUtils.Callback {
    override fun onRun() {
        val endTime = parent.bean.END_TIME_STAMP
        val countdown = endTime.toLong() - System.currentTimeMillis()
        // Once time has expired it returns, leaving the last text shown.
        if (countdown <= 0) {
            return
        }
        TimeFormatUtil.splitHmsByHourMinute(countdown) { h, m, s ->
            parent.activity.findViewById<TextView>(R.id.tv_free_get_count).text = "剩余 $h:$m:$s"
        }
    }
}
