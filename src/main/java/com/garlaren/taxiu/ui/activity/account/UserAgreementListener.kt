/*
 * Click handler that opens the user agreement in a titled web screen, then reports the click to
 * analytics tracking.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

import com.garlaren.taxiu.ui.activity.web.WebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class UserAgreementListener(private val activity: RegisterActivity) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The web screen is launched from whatever getHostActivity returns for the held
        // RegisterActivity.
        WebActivity.startWebWithTitle(RegisterActivity.getHostActivity(activity), 0, "https://h5.app.example/upload/text/21.html", "用户协议")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
