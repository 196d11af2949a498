/*
 * Passes a tap on a number key to the adapter's KeyboardClickListener, with the view, its holder
 * and the holder's adapter position read at click time, so a recycled holder reports the right
 * key. The tap is reported to analytics even when no listener is set.
 */
package com.garlaren.taxiu.widget.Password;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class NumberKeyClickListener implements View.OnClickListener {
    final KeyboardAdapter adapter;
    final KeyboardAdapter.KeyViewHolder holder;

    NumberKeyClickListener(KeyboardAdapter keyboardAdapter, KeyboardAdapter.KeyViewHolder keyViewHolder) {
        adapter = keyboardAdapter;
        holder = keyViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (adapter.keyListener != null) {
            adapter.keyListener.onNumberClick(v, holder, holder.getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
