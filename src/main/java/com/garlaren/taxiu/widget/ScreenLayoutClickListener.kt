/*
 * Handles clicks on the expert screen layout. In brand mode it opens a brand popup whose confirmed
 * value replaces the layout's screenInfo. Otherwise it toggles the layout's expanded state and
 * redraws it.
 */
package com.garlaren.taxiu.widget

import android.view.View

import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ScreenLayoutClickListener(private val layout: ProductExpertScreenLayout) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (layout.isBrandMode) {
            val brandScreenPopup = ProductBrandScreenPopup(layout.context)
            brandScreenPopup.setOnConfirmCallback {
                // On confirm, the flow layout's selection is cleared first, and then the popup's
                // value is stored as the layout's screenInfo.
                layout.findViewById<ScreenLableView>(R.id.flow_layout).clearSelection()
                layout.screenInfo = it
            }

            brandScreenPopup.s()
        } else {
            // The flag is flipped before refreshExpanded so that the refresh reads the new state.
            layout.isExpanded = !layout.isExpanded
            layout.refreshExpanded()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
