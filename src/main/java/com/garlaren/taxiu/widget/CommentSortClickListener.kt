/*
 * Handles a tap on a SortPopup's comment-sort row. It dismisses the popup, toggles that row
 * through setSortSelection with index 1, and sends the new state to onSortChange.
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.LinearLayout

import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class CommentSortClickListener(private val owner: SortPopup) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        owner.popupWindow?.dismiss()
        // The old state is read before setSortSelection changes it, so a second tap on a selected
        // row reports false.
        val isSelected = !owner.contentView.findViewById<LinearLayout>(R.id.ll_comment_sort).isSelected
        owner.setSortSelection(1, isSelected)
        owner.onSortChange.invoke(1, isSelected)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
