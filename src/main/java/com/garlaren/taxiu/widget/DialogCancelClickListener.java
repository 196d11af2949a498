/*
 * Handles a cancel tap on the publish dialog. It dismisses the dialog first, then calls onCancel
 * only if a listener has been set, so the listener is optional. The click is tracked after both
 * steps.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DialogCancelClickListener implements View.OnClickListener {
    final PublishDialog dialog;

    DialogCancelClickListener(PublishDialog publishDialog) {
        this.dialog = publishDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
