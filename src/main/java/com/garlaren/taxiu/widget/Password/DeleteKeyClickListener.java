/*
 * Passes a tap on the delete key to the adapter's KeyboardClickListener, with the view, its holder
 * and the holder's adapter position read at click time. The tap is reported to analytics even when
 * no listener is set.
 */
package com.garlaren.taxiu.widget.Password;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeleteKeyClickListener implements View.OnClickListener {
    final KeyboardAdapter adapter;
    final KeyboardAdapter.KeyViewHolder holder;

    DeleteKeyClickListener(KeyboardAdapter keyboardAdapter, KeyboardAdapter.KeyViewHolder keyViewHolder) {
        adapter = keyboardAdapter;
        holder = keyViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (adapter.keyListener != null) {
            adapter.keyListener.onDeleteClick(v, holder, holder.getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
