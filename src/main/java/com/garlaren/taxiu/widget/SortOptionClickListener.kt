/*
 * Handles clicks on SortPopup's normal-sort row. It closes the popup window, flips that row's
 * selection, and passes sort index 0 with the new state to the owner.
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.LinearLayout

import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SortOptionClickListener(private val owner: SortPopup) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        owner.popupWindow?.dismiss()

        val normal = owner.contentView.findViewById<LinearLayout>(R.id.ll_normal_sort)
        // The new state is taken from the row before setSortSelection changes it, so a selected
        // row becomes unselected and an unselected row becomes selected.
        val isSelected = !normal.isSelected

        owner.setSortSelection(0, isSelected)
        owner.onSortChange(0, isSelected)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
