/*
 * Set as the click listener of the birthday picker's outer layout, which makes that layout
 * clickable. The handler only records the tap for analytics and changes nothing in the picker.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LayoutClickListener implements View.OnClickListener {
    final BirthdayPickerListener picker;

    LayoutClickListener(BirthdayPickerListener birthdayPickerListener) {
        this.picker = birthdayPickerListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
