/*
 * Dismisses the publish dialog without notifying its listener, so neither onConfirm nor onCancel
 * runs. The click is still recorded for analytics.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DialogDismissClickListener implements View.OnClickListener {
    final PublishDialog dialog;

    DialogDismissClickListener(PublishDialog publishDialog) {
        this.dialog = publishDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
