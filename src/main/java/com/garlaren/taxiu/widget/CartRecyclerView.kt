/*
 * A RecyclerView that installs a two-column grid in every constructor. Its span lookup lets
 * certain item view types fill a whole row.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class CartRecyclerView : RecyclerView {

    constructor(context: Context?) : super(context) {
        setupLayoutManager()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupLayoutManager()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupLayoutManager()
    }

    private fun setupLayoutManager() {
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View types 1, 2 and 3 take both columns and type 4 takes one, so two type-4 items
            // share a row. Any other type, or a missing adapter, takes spanCount, which is 2.
            override fun getSpanSize(position: Int): Int = adapter?.let {
                when (it.getItemViewType(position)) {
                    1 -> 2
                    2 -> 2
                    3 -> 2
                    4 -> 1
                    else -> layoutManager.spanCount
                }
            } ?: layoutManager.spanCount
        }
        setLayoutManager(layoutManager)
    }
}
