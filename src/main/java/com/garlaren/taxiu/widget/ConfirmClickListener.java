/*
 * Handles the confirm text of the birthday picker. returnData makes the picker hand its chosen
 * date to its time-select listener before the confirm flag string reaches the caller's callback,
 * and the click is tracked last.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ConfirmClickListener implements View.OnClickListener {
    final BirthdayPickerListener picker;

    ConfirmClickListener(BirthdayPickerListener birthdayPickerListener) {
        this.picker = birthdayPickerListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.picker.dialog.pickerView.returnData();
        this.picker.callback.onClick("CLICK_FLAG_CONFIRM");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
