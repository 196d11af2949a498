/*
 * Lays out store category items in a two-column grid where chosen view types fill the whole row
 * and the rest sit two per row. Every constructor installs the same grid, so building the view
 * from code or from XML ends with the same layout.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class StoreCategoryRecyclerView : RecyclerView {

    constructor(context: Context?) : super(context) {
        initLayoutManager()
    }

    /**
     * Called at the end of each constructor, it replaces any layout manager already assigned
     * during construction.
     */
    private fun initLayoutManager() {
        val manager = GridLayoutManager(context, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                adapter?.let {
                    // these item types take the full row width, all others a single cell
                    when (adapter.getItemViewType(position)) {
                        0, 1 -> return manager.spanCount
                        2, 3 -> return manager.spanCount
                        4 -> return manager.spanCount
                        6 -> return manager.spanCount
                        else -> {}
                    }
                } ?: return manager.spanCount
                // With spanCount 2, an item of type 5 gets 1 here, so two such items share one
                // row.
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
