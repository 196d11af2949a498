/*
 * Reports a tap on a store category entry under its TYPE_NAME, then posts the entry's position as
 * a TabIndexEvent on the default EventBus.
 */
package com.garlaren.taxiu.adapter

import android.util.Log
import android.view.View
import com.garlaren.taxiu.bean.StoreIndexSpecialBean
import com.garlaren.taxiu.event.TabIndexEvent
import org.greenrobot.eventbus.EventBus

internal class SpecialCategoryClickListener(
        private val adapter: StoreAdapter,
        private val position: Int,
        private val specialBean: StoreIndexSpecialBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        Log.i("position", "================$position")
        adapter.sendTrackEvent(1, "12分类", specialBean.TYPE_NAME)
        // The position captured at construction is posted as is; no range check happens here.
        EventBus.getDefault().post(TabIndexEvent(position))
    }
}
