/*
 * Click handler for the add-address button in the fragment's content view. It launches
 * AddAddressActivity with arguments 1 and an empty string, then reports the view click to the
 * auto-track helper.
 */
package com.garlaren.taxiu.ui.fragment.address;

import android.view.View;

import com.garlaren.taxiu.ui.activity.address.AddAddressActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AddAddressButtonClickListener implements View.OnClickListener {
    final DeliveryAddressFragment fragment;

    AddAddressButtonClickListener(DeliveryAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        AddAddressActivity.LAUNCHER.launch(fragment.getMActivity(), 1, "");
        // Tracking follows the launch call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
