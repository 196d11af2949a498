/*
 * Handles the toolbar back arrow on MyFansOrdersActivity. It sets result -1 with an empty intent
 * so BecomeCommanderActivity reloads its page, then finishes and reports the click.
 */
package com.garlaren.taxiu.ui.activity.smallretail;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MyFansOrdersBackListener implements View.OnClickListener {

    final MyFansOrdersActivity activity;

    MyFansOrdersBackListener(MyFansOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        activity.setResult(-1, new Intent());
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
