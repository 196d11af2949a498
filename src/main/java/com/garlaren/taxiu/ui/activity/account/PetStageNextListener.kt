/*
 * On click, finds the iv_old image view and passes its ID to the activity's selectStage, then
 * records the click for analytics.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PetStageNextListener internal constructor(private val activity: PetStageActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val checking = activity.findViewById(R.id.iv_old) as ImageView
        // The ID passed is always R.id.iv_old, whichever view was clicked.
        PetStageActivity.selectStage(activity, checking.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
