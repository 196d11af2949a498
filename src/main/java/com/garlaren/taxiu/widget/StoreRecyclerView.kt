/*
 * Arranges store items in a two-column grid in which view types 0 to 4 and 6 fill a whole row,
 * while every other type takes half a row. All three constructors finish by installing this grid.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class StoreRecyclerView : RecyclerView {

    constructor(context: Context?) : super(context) {
        initLayoutManager()
    }

    /**
     * Runs as the last step of each constructor, so the grid replaces any layout manager assigned
     * earlier.
     */
    private fun initLayoutManager() {
        val manager = GridLayoutManager(context, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                adapter?.let {
                    // these item types take the full row width, all others a single cell
                    when (adapter.getItemViewType(position)) {
                        0, 1 -> return manager.spanCount
                        2 -> return manager.spanCount
                        3 -> return manager.spanCount
                        4 -> return manager.spanCount
                        6 -> return manager.spanCount
                        else -> {}
                    }
                } ?: return manager.spanCount
                // Example: spanCount is 2 and type 5 returns 1, so two type 5 items sit side by
                // side.
                return 1
            }
        }
        layoutManager = manager
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initLayoutManager()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayoutManager()
    }
}
