/*
 * Rewrites the remaining-time text of the visible MineShareFreeFragment rows from startIndex to
 * endIndex inclusive.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.FreeProductBean
import com.garlaren.taxiu.utils.TimeFormatUtil

class CountdownRunnable(private val fragment: MineShareFreeFragment, private val startIndex : Int,
                        private val endIndex : Int , private val layoutManager: LinearLayoutManager) : Runnable {

    override fun run() {
        for (index in startIndex .. endIndex){
            // Positions with no laid-out view are skipped.
            val childView = layoutManager.findViewByPosition(index) ?: continue
            val item = fragment.dataList[index]
            if(item is FreeProductBean){
                val product: FreeProductBean = item
                // Remaining milliseconds: an end time 90,000 ms from now gives 90000.
                val timestamp: Long = product.END_TIME_STAMP - System.currentTimeMillis()
                if(timestamp <= 0){
                    if(product.HAND_STATUS == 1){//活动倒计时到，刷新页面
                        // An expired item with HAND_STATUS 1 reloads the fragment and returns, so
                        // later rows are not updated on this run.
                        fragment.reload(true)
                        return
                    }
                }
                TimeFormatUtil.splitHmsByHourMinute(maxOf(timestamp, 0L)){hours, minutes, second ->
                    val textView = childView.findViewById<TextView>(R.id.tv_free_product_end_time)
                    textView.text = "活动剩余  $hours:$minutes:$second"
                }
            }

        }

    }
}
