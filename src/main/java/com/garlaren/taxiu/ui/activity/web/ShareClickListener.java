/*
 * Opens the banner share dialog when the share icon is tapped, then reports the tap to the
 * SensorsData helper. The icon starts visible only in show mode 5.
 */
package com.garlaren.taxiu.ui.activity.web;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ShareClickListener implements View.OnClickListener
{
    final WebActivity activity;

    ShareClickListener(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        activity.showShareDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
