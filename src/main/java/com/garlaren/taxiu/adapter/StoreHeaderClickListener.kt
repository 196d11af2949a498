/*
 * Reports a store click through the adapter, then opens the header bean's URL in the web screen
 * with an empty title.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.StoreIndexHeaderBean
import com.garlaren.taxiu.ui.activity.web.WebActivity

internal class StoreHeaderClickListener(private val adapter: StoreAdapter, private val headerBean: StoreIndexHeaderBean) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.sendTrackEvent(2, "正品保证", "正品保证")
        // The adapter's context must be an Activity for this cast to succeed.
        WebActivity.startWebWithTitle(adapter.context as Activity, 0, headerBean.URL, "")
    }
}
