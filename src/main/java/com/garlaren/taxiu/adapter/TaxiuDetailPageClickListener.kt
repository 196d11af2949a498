/*
 * On click, passes the stored position and label to the adapter's itemClick, and does nothing when
 * that callback is null.
 */
package com.garlaren.taxiu.adapter

import android.view.View

internal class TaxiuDetailPageClickListener(private val adapter: TaxiuDetailPagerAdapter, private val position: Int, private val label: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.itemClick?.invoke(position, label)
    }
}
