/*
 * Steps the home life-line display back one entry. It shows the element before currentPosition via
 * updatePetView, with 1 as the last argument, and then decrements currentPosition.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.LifeLineBean
import kotlin.jvm.internal.Ref

internal class HomeLifeLinePrevClickListener(private val adapter: HomeAdapter, private val viewHolder: HomeAdapter.ViewHolder, private val lifeLineRef: Ref.ObjectRef<List<LifeLineBean>>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // At the first entry the click is ignored, so the index never drops below zero.
        if (adapter.currentPosition == 0) {
            return
        }
        val data = lifeLineRef.element[adapter.currentPosition - 1]
        adapter.updatePetView(viewHolder, data, 1)
        adapter.currentPosition--
    }
}
