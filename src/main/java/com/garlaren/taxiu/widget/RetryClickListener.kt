/*
 * Retries the address request by calling loadAddresses on the ReceiveAddressDialog that owns the
 * failed AddressCallback, then reports the tap to Sensors Data.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class RetryClickListener(internal val owner: AddressCallback) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        owner.owner.loadAddresses()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
