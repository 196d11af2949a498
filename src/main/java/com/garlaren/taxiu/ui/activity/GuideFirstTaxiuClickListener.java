/*
 * Closes the first-visit guide for GuideFirstTaxiuActivity on any tap. It clears the
 * first-enter-taxiu setting, finishes the activity with no transition animation, then reports the
 * click to the analytics helper.
 */
package com.garlaren.taxiu.ui.activity;

import android.view.View;

import com.garlaren.taxiu.platform.global.AppSettings;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class GuideFirstTaxiuClickListener implements View.OnClickListener {
    final GuideFirstTaxiuActivity activity;

    GuideFirstTaxiuClickListener(GuideFirstTaxiuActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        AppSettings.setFirstEnterTaxiu(false);
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
