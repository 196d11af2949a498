/*
 * Tapping "return reason" loads the reasons of the request's category (refund only, or return
 * goods once the order was received) and then shows them to pick from.
 */
package com.garlaren.taxiu.ui.activity.order

import android.view.View
import com.garlaren.taxiu.utils.LoadingUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReturnReasonClickListener(private val activity: RequestReturnBatchActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.runWithStatus { message, type ->
            if (message != null) {
                activity.showErrorMessage(message)
            } else {
                LoadingUtils.showLoading(activity)
                activity.presenter?.loadReasons(type)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
