/*
 * Opens a SortPopup anchored on the layout's anchorView and seeded with its current screenType.
 * The popup's result is written back onto the layout.
 */
package com.garlaren.taxiu.widget

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.widget.ScreenLayout.ScreenType

internal class SortOpenClickListener(val layout: ScreenLayout) : View.OnClickListener {

    override fun onClick(v: View?) {
        // layout.context must be an Activity, or this cast throws.
        SortPopup(
                layout.context as Activity,
                layout.screenType,
                layout,
                layout.anchorView
        ) { type, isOn ->
            when (type) {
                // Type 0 maps to normal sort and type 1 to comment sort, and turning either off
                // sets NONE; any other type leaves screenType unchanged.
                0 -> layout.screenType = if (isOn) ScreenType.NORMAL_SORT else ScreenType.NONE
                1 -> layout.screenType = if (isOn) ScreenType.COMMENT_SORT else ScreenType.NONE
            }
        }.show()
    }
}
