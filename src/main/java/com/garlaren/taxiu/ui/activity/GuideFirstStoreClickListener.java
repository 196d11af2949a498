/*
 * Closes the first-visit store guide on any tap. It clears the first-enter-store setting, finishes
 * the activity with no exit animation, and then reports the click to the analytics helper.
 */
package com.garlaren.taxiu.ui.activity;

import android.view.View;

import com.garlaren.taxiu.platform.global.AppSettings;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class GuideFirstStoreClickListener implements View.OnClickListener {
    final GuideFirstStoreActivity activity;

    GuideFirstStoreClickListener(GuideFirstStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        AppSettings.setFirstEnterStore(false);
        this.activity.finish();
        // Must come after finish() to override that activity's exit transition; zero for both
        // resources means no animation.
        this.activity.overridePendingTransition(0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
