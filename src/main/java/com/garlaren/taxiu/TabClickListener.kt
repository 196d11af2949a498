/*
 * Switches MainActivity to the tab index fixed at construction and records each click for
 * analytics. Tabs 3 and 4 are gated by AppSettings.requireLogin.
 */
package com.garlaren.taxiu

import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TabClickListener(private val tabIndex: Int, activity: MainActivity) : View.OnClickListener{

    private val mainActivity: MainActivity

    init {
        mainActivity = activity
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // tabs 3 and 4 only switch once AppSettings.requireLogin() passes
        if ((tabIndex == 3 || tabIndex == 4) && !AppSettings.requireLogin()) {
            // The click is still tracked on this early return, so every tap is recorded whether or
            // not the tab changes.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        mainActivity.changeTab(tabIndex)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
