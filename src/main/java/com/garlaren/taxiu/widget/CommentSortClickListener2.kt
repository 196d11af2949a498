/*
 * Flips the comment layout between hot and time ordering, updates the tv_sort label to match, and
 * then reports the new order to the layout's listener if one is set.
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R

internal class CommentSortClickListener2(
    private val layout: CommentSortLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        //切换排序
        if (layout.mCurSort == CommentSortLayout.SORT_HOT) {
            layout.mCurSort = CommentSortLayout.SORT_TIME
            layout.findViewById<TextView>(R.id.tv_sort).text = "按时间排序"
        } else {
            layout.mCurSort = CommentSortLayout.SORT_HOT
            layout.findViewById<TextView>(R.id.tv_sort).text = "按热门排序"
        }
        // mCurSort is already updated at this point, so the callback receives the new order.
        if (layout.sortChange != null) {
            layout.sortChange!!.onSortChanged(layout.mCurSort)
        }
    }
}
