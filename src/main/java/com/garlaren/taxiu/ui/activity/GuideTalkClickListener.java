/*
 * Handles taps on GuideFirstActivity's guide screen, reading and writing the activity's guideType
 * and guideShown fields as shared state. For type 0 the first tap clears the first-enter-home
 * setting, swaps in the talk image and marks the guide shown, and a later tap calls finishGuide;
 * any other type finishes on the first tap.
 */
package com.garlaren.taxiu.ui.activity;

import android.view.View;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class GuideTalkClickListener implements View.OnClickListener {
    final GuideFirstActivity activity;

    GuideTalkClickListener(GuideFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // This test runs before guideShown is set below, so the tap that first shows the talk
        // image does not also finish the guide.
        if (this.activity.guideType == 0 && this.activity.guideShown) {
            this.activity.finishGuide();
        }
        if (this.activity.guideType == 0) {
            AppSettings.setFirstEnterHome(false);
            this.activity.bgImage.setImageResource(R.mipmap.guide_talk_new);
            this.activity.guideShown = true;
        } else {
            this.activity.finishGuide();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
