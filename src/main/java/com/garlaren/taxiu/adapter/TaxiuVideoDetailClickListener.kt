/*
 * Reports the row position, the id of the held layout and the adapter item at that position to the
 * adapter's itemClick.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.widget.LinearLayout

internal class TaxiuVideoDetailClickListener(private val adapter: TaxiuVideoDetailAdapter, private val position: Int,
                                            private val layout: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(layout.id, position, adapter.getItem(position)!!)
    }
}
