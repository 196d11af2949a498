/*
 * Confirm button handler for a parameter dialog. It calls clearSelection and then applySelection
 * on the dialog's adapter, then passes CLICK_FLAG_CONFIRM to the holder's callback, so the
 * callback runs after both adapter calls, and finally reports the click to analytics.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ConfirmClickListener2 implements View.OnClickListener {

    final ParamDialogHolder owner;

    ConfirmClickListener2(ParamDialogHolder o) {
        owner=o;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        owner.dialog.adapter.clearSelection();
        owner.dialog.adapter.applySelection();
        owner.callback.onClick("CLICK_FLAG_CONFIRM");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
