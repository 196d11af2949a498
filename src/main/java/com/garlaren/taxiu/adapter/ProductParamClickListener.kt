/*
 * Passes its parameter bean to the adapter's itemClick lambda when its view is clicked, then logs
 * the click through the analytics helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductParamBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ProductParamClickListener(private val adapter: ProductParamAdapter,
                                         private val paramBean: ProductParamBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The bean is the one fixed when the listener was built; nothing is read from the view at
        // click time.
        adapter.itemClick.invoke(paramBean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
