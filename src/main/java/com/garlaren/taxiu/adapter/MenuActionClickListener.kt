/*
 * Handles a click on one menu entry by passing its StoreIndexActionBean to the owning
 * MenuActionAdapter's itemClick callback.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.StoreIndexActionBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class MenuActionClickListener(private val menuAdapter: MenuActionAdapter,
                                     private val storeAction: StoreIndexActionBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        menuAdapter.itemClick.invoke(storeAction)
        // Tracking runs after the callback, so the click is not reported if itemClick throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
