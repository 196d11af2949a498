/*
 * When tapped, clears the KeyboardView it was created with, then reports the click to analytics.
 */
package com.garlaren.taxiu.widget.Password;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class KeyboardClearClickListener implements View.OnClickListener {
    final KeyboardView keyboardView;
    KeyboardClearClickListener(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        keyboardView.clear();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
