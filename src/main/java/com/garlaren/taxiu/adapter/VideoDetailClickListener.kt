/*
 * Forwards a tap in a video detail row to the adapter with the row position, the tapped view's id
 * and the detail bean.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuDetailBean

internal class VideoDetailClickListener(
        private val adapter: TaxiuVideoDetailAdapter,
        private val position: Int,
        private val detailBean: TaxiuDetailBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.itemClick(position, v.id, detailBean)
    }
}
