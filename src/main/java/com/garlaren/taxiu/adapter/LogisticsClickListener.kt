/*
 * On click, opens WebActivity with a fixed title and the POST_INFO of the captured shipment entry.
 * The adapter's context must be an Activity for the cast.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.LogisticsBean
import com.garlaren.taxiu.ui.activity.web.WebActivity

internal class LogisticsClickListener(private val adapter: LogisticsListAdapter,
                                      private val bean: LogisticsBean.PostListBean) : View.OnClickListener {

    override fun onClick(view: View) {
        WebActivity.startWebWithTitle(adapter.context as Activity, 0, bean.POST_INFO, "物流动态")
    }

}
