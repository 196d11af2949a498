/*
 * The sort switch above a comment list: a tap toggles between hot (most praised first) and time
 * order and tells the CommentSortListener the new order.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R

class CommentSortLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface CommentSortListener {
        fun onSortChanged(i: Int)
    }

    var mCurSort = defaultSortType()
    var sortChange: CommentSortListener? = null

    init {
        addView(TextView(context).apply {
            id = R.id.tv_sort
            text = "按热门排序"
        })
        setOnClickListener(CommentSortClickListener2(this))
    }

    companion object {
        const val SORT_HOT = 1
        const val SORT_TIME = 2

        fun defaultSortType() = SORT_HOT
    }
}
