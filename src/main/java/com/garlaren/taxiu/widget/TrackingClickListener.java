/*
 * Click listener that only reports the click to Sensors analytics; no other action happens on
 * click.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TrackingClickListener implements View.OnClickListener {
    final ParamDialogHolder owner;

    TrackingClickListener(ParamDialogHolder o) {
        owner = o;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The analytics report is the whole reaction to the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
