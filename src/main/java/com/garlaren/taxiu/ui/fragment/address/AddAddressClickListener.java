/*
 * Click handler for the add-address button inside the empty-list layout. It opens
 * AddAddressActivity with arguments 1 and an empty string, then reports the click through
 * SensorsDataAutoTrackHelper.
 */
package com.garlaren.taxiu.ui.fragment.address;

import android.view.View;

import com.garlaren.taxiu.ui.activity.address.AddAddressActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AddAddressClickListener implements View.OnClickListener {
    final DeliveryAddressFragment fragment;

    AddAddressClickListener(DeliveryAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        AddAddressActivity.LAUNCHER.launch(fragment.getMActivity(), 1, "");
        // Runs after the launch, so every click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
