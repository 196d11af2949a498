/*
 * Click listener whose whole effect is to report the clicked view to the Sensors analytics helper;
 * the SimpleBirthdayPickerListener it is given is stored as owner.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TrackingClickListener2 implements View.OnClickListener {
    final SimpleBirthdayPickerListener owner;

    TrackingClickListener2(SimpleBirthdayPickerListener pickerListener) {
        owner = pickerListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
