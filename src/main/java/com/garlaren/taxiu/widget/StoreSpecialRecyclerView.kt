/*
 * Builds a two-column grid for special store items in which view types 0, 1 and 2 fill a whole row
 * and other types sit two per row. The grid is installed by every constructor.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class StoreSpecialRecyclerView: RecyclerView {
    constructor(context: Context?) : super(context) {
        initLayoutManager()
    }

    /**
     * Invoked after each super constructor, it overwrites any layout manager set before it.
     */
    private fun initLayoutManager() {
        val manager = GridLayoutManager(context, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                adapter?.let {
                    // these item types take the full row width, all others a single cell
                    when (adapter.getItemViewType(position)) {
                        0 -> return manager.spanCount
                        1 -> return manager.spanCount
                        2 -> return manager.spanCount
                        else -> {}
                    }
                } ?: return manager.spanCount
                // For a type 7 item with spanCount 2, this gives 1, so two type 7 items pair up in
                // one row.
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
