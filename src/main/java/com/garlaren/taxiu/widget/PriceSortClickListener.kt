/*
 * Cycles the price sort on each tap: top goes to bottom, bottom goes back to top, and any other
 * state, including NONE or a different sort, starts at PRICE_TOP_SORT.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.garlaren.taxiu.widget.ScreenLayout.ScreenType

internal class PriceSortClickListener(
        val layout: ScreenLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (layout.screenType) {
            ScreenType.PRICE_TOP_SORT -> layout.screenType = ScreenType.PRICE_BOTTOM_SORT
            ScreenType.PRICE_BOTTOM_SORT -> layout.screenType = ScreenType.PRICE_TOP_SORT
            else -> layout.screenType = ScreenType.PRICE_TOP_SORT
        }
    }
}
