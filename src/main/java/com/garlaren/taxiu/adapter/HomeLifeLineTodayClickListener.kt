/*
 * Jumps the home life-line display to the adapter's todayPosition. It shows that element via
 * updatePetView, with 3 as the last argument, and sets currentPosition to the same index.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.LifeLineBean
import kotlin.jvm.internal.Ref

internal class HomeLifeLineTodayClickListener(private val adapter: HomeAdapter, private val viewHolder: HomeAdapter.ViewHolder, private val lifeLineRef: Ref.ObjectRef<List<LifeLineBean>>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // todayPosition must be a valid index into the list, or this lookup throws.
        val data = lifeLineRef.element[adapter.todayPosition]
        adapter.updatePetView(viewHolder, data, 3)
        adapter.currentPosition = adapter.todayPosition
    }
}
