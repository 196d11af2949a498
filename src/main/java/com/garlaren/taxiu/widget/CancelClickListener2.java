/*
 * Handles the close icon of the birthday picker. It first passes the cancel flag string to the
 * caller's callback, then dismisses the dialog's picker view, and finally records the click for
 * analytics tracking.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CancelClickListener2 implements View.OnClickListener {
    final BirthdayPickerListener picker;

    CancelClickListener2(BirthdayPickerListener birthdayPickerListener) {
        this.picker = birthdayPickerListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.picker.callback.onClick("CLICK_FLAG_CANCEL");
        this.picker.dialog.pickerView.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
