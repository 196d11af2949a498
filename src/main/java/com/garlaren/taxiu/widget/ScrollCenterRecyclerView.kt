/*
 * Vertical list that can bring a row to its middle: scrollToCenter(i) scrolls so that row i sits
 * in the centre of the list, as far as the list's ends allow.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class ScrollCenterRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RecyclerView(context, attrs) {

    fun scrollToCenter(position: Int) {
        val manager = layoutManager as? LinearLayoutManager ?: return
        val child = manager.findViewByPosition(position)
        if (child == null) {
            manager.scrollToPositionWithOffset(position, height / 2)
        } else {
            smoothScrollBy(0, child.top + child.height / 2 - height / 2)
        }
    }
}
