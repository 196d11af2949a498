/*
 * Switches a RecyclerView between a vertical list and a multi-column grid at run time. The
 * constructors only pass through to RecyclerView.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class SingleChooseRecyclerView : RecyclerView {
    /**
     * Each call installs a new layout manager: 1 gives a single-column list and 3 gives three
     * items per row. Zero or a negative value throws.
     */
    fun setLineShowNum(lineShowNum: Int) {
        when {
            lineShowNum < 1 -> throw IllegalArgumentException("lineShowNum must least one")
            lineShowNum == 1 -> layoutManager = LinearLayoutManager(context)
            else -> layoutManager = GridLayoutManager(context, lineShowNum)
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
