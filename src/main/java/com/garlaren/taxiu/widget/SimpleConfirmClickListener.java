/*
 * Confirm button of the birthday picker's title-only layout: hands the date on the wheels to the
 * picker's OnTimeSelectListener, then tells the callback CLICK_FLAG_CONFIRM.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SimpleConfirmClickListener implements View.OnClickListener {
    final SimpleBirthdayPickerListener picker;

    SimpleConfirmClickListener(SimpleBirthdayPickerListener simpleBirthdayPickerListener) {
        this.picker = simpleBirthdayPickerListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.picker.dialog.pickerView.returnData();
        this.picker.callback.onClick("CLICK_FLAG_CONFIRM");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
