/*
 * Close button of the birthday picker's title-only layout: tells the callback CLICK_FLAG_CANCEL and
 * closes the picker.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SimpleCancelClickListener implements View.OnClickListener {
    final SimpleBirthdayPickerListener picker;

    SimpleCancelClickListener(SimpleBirthdayPickerListener simpleBirthdayPickerListener) {
        this.picker = simpleBirthdayPickerListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.picker.callback.onClick("CLICK_FLAG_CANCEL");
        this.picker.dialog.pickerView.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
