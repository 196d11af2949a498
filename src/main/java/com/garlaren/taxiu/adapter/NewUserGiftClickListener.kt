/*
 * Reports a store click with a fixed label, then opens a fixed page in the web screen; the
 * adapter's context must be an Activity.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.web.WebActivity

internal class NewUserGiftClickListener(
        private val adapter: StoreAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.sendTrackEvent(2, "新人大礼包", "新人大礼包")
        WebActivity.startWeb(adapter.context as Activity, 0, "https://h5.store.example/TaXiuPet/newPackage.html")
    }
}
