/*
 * Retry handler for the load-error view. It reloads the list through the popup that owns the
 * subscriber, then records the click for analytics.
 */
package com.garlaren.taxiu.widget.talk

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RetryClickListener (private var darenListSubscriber:DarenListSubscriber):View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        darenListSubscriber.popup.loadDarenList()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
