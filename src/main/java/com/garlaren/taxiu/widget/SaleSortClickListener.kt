/*
 * Toggles sale sort: a tap while SALE_SORT is active sets NONE, and a tap in any other state
 * switches to SALE_SORT.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.garlaren.taxiu.widget.ScreenLayout.ScreenType

internal class SaleSortClickListener(
        val layout: ScreenLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (layout.screenType) {
            ScreenType.SALE_SORT -> layout.screenType = ScreenType.NONE
            else -> layout.screenType = ScreenType.SALE_SORT
        }
    }
}
