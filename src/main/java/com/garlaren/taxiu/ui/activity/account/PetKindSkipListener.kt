/*
 * On click, opens the pet kind list with the first type and the logged-in user's ID as a string,
 * then records the click for analytics.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PetKindSkipListener internal constructor(private val activity: PetKindActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        PetKindListActivity.start(PetKindActivity.getContext(activity), PetKindListActivity.dogTYPE,
                PetKindActivity.getLoginInfo(activity).USER_ID.toString())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
