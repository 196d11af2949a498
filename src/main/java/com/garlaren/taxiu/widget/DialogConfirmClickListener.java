/*
 * Confirm counterpart of the cancel handler. It dismisses the publish dialog, then calls onConfirm
 * only when the dialog has a listener, so confirming works without one. Analytics tracking runs
 * after both steps.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DialogConfirmClickListener implements View.OnClickListener {
    final PublishDialog dialog;

    DialogConfirmClickListener(PublishDialog publishDialog) {
        this.dialog = publishDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
