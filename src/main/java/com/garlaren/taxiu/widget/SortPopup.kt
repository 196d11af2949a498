/*
 * Shows a dropdown sort menu below dropDownView with two rows, normal sort and comment sort.
 * show() selects a row from sortType and wires both rows: a tap dismisses the popup, toggles that
 * row and reports (index, selected) through onSortChange. anchorView is dimmed to half opacity
 * while the popup is open, and PopupDismissListener restores it. contentView is inflated once,
 * lazily, and reused on each show, so row selection carries over between shows.
 */
package com.garlaren.taxiu.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.garlaren.jumpbox.jumpboxlibrary.utils.PopupUtils
import com.garlaren.taxiu.R

class SortPopup(
        val activity: Activity,
        private val sortType: ScreenLayout.ScreenType,
        private val dropDownView: View,
        val anchorView: View?,
        val onSortChange: (Int, Boolean) -> Unit
) {

    /**
     * Stays null until show() runs, and CommentSortClickListener dismisses the popup through it.
     */
    var popupWindow: PopupWindow? = null
        private set

    val contentView: View by lazy {
        inflater.inflate(R.layout.layout_normal_screen, null)
    }

    val inflater: LayoutInflater by lazy {
        LayoutInflater.from(activity)
    }

    fun show() {
        showPopup()
    }

    private fun showPopup() {
        // Index 0 selects the normal row and 1 the comment row. Any other sort type gives 2, which
        // clears both rows.
        setSortSelection(when (sortType) {
            ScreenLayout.ScreenType.NORMAL_SORT -> 0
            ScreenLayout.ScreenType.COMMENT_SORT -> 1
            else -> 2
        }, true)

        contentView.findViewById<LinearLayout>(R.id.ll_normal_sort).setOnClickListener { v ->
            popupWindow?.dismiss()
            // The row's state is read before it changes, so tapping an already selected row
            // deselects it and reports false.
            val isSelected = !contentView.findViewById<LinearLayout>(R.id.ll_normal_sort).isSelected
            setSortSelection(0, isSelected)
            onSortChange.invoke(0, isSelected)
        }
        contentView.findViewById<LinearLayout>(R.id.ll_comment_sort).setOnClickListener(CommentSortClickListener(this))
        // A new PopupWindow is built on every show, around the same inflated contentView.
        popupWindow = PopupUtils.createPopupWindow(activity, contentView, activity.window)
        anchorView?.alpha = 0.5f
        popupWindow?.showAsDropDown(dropDownView)
        popupWindow?.setOnDismissListener(PopupDismissListener(this))
    }

    // Only the group matching sortIndex may be selected; the other group is cleared.
    internal fun setSortSelection(sortIndex: Int, isSelected: Boolean) {
        // Each row and its first two children are set together, so the row and its child views
        // always show the same state.
        contentView.findViewById<LinearLayout>(R.id.ll_normal_sort).isSelected = if (sortIndex == 0) isSelected else false
        contentView.findViewById<LinearLayout>(R.id.ll_normal_sort).getChildAt(0).isSelected = if (sortIndex == 0) isSelected else false
        contentView.findViewById<LinearLayout>(R.id.ll_normal_sort).getChildAt(1).isSelected = if (sortIndex == 0) isSelected else false
        contentView.findViewById<LinearLayout>(R.id.ll_comment_sort).isSelected = if (sortIndex == 1) isSelected else false
        contentView.findViewById<LinearLayout>(R.id.ll_comment_sort).getChildAt(0).isSelected = if (sortIndex == 1) isSelected else false
        contentView.findViewById<LinearLayout>(R.id.ll_comment_sort).getChildAt(1).isSelected = if (sortIndex == 1) isSelected else false
    }
}
