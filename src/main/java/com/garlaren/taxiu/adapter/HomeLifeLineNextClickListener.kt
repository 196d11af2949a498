/*
 * Steps the home life-line display forward one entry. It shows the element after currentPosition
 * via updatePetView, with 2 as the last argument, and then increments currentPosition.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.LifeLineBean
import kotlin.jvm.internal.Ref

internal class HomeLifeLineNextClickListener(private val adapter: HomeAdapter, private val lifeLineRef: Ref.ObjectRef<List<LifeLineBean>>, private val viewHolder: HomeAdapter.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // At the last entry the click is ignored, which keeps the index inside the list.
        if (adapter.currentPosition == lifeLineRef.element.size - 1) {
            return
        }
        val data = lifeLineRef.element[adapter.currentPosition + 1]
        adapter.updatePetView(viewHolder, data, 2)
        adapter.currentPosition++
    }
}
