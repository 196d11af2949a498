/*
 * Passes a tap on the forgot-password text to the PasswordListener stored on the owning
 * PasswordPopupWindow, then reports the click to analytics.
 */
package com.garlaren.taxiu.widget.Password;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ForgetPasswordClickListener implements View.OnClickListener{
    final PasswordPopupWindow owner;
    ForgetPasswordClickListener(PasswordPopupWindow passwordPopupWindow) {
        owner = passwordPopupWindow;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // There is no null check here, so a listener must be set through
        // setOnPasswordFinishedListener before this text can be tapped.
        owner.passwordListener.onForgetPassword();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
