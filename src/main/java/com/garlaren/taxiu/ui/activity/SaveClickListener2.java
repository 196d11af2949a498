/*
 * Saves one previewed image when its save label is tapped. The label is disabled,
 * ImageDownloadHelper downloads and saves the image at path, and SaveResultCallback re-enables the
 * label and reports the outcome.
 */
package com.garlaren.taxiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.garlaren.taxiu.utils.ImageDownloadHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SaveClickListener2 implements View.OnClickListener {
    final PreviewPagerAdapter adapter;
    final TextView saveView;
    final String path;

    SaveClickListener2(PreviewPagerAdapter previewPagerAdapter, TextView textView, String str) {
        this.adapter = previewPagerAdapter;
        this.saveView = textView;
        this.path = str;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Disabling the label first stops repeated taps from starting a second download of the
        // same image before the callback runs.
        this.saveView.setEnabled(false);
        ImageDownloadHelper.INSTANCE.downloadAndSave(this.adapter.activity.getMActivity(), this.path, new SaveResultCallback(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
