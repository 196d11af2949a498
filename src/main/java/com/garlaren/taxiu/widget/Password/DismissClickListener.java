/*
 * Closes the owning PasswordPopupWindow when its close button is tapped, then reports the tap to
 * the analytics helper; PasswordPopupWindow.bindViews attaches it.
 */
package com.garlaren.taxiu.widget.Password;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissClickListener implements View.OnClickListener{
    final PasswordPopupWindow owner;
    DismissClickListener(PasswordPopupWindow passwordPopupWindow) {
        owner = passwordPopupWindow;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        owner.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
