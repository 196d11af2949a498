/*
 * Mirrors WebView load progress, from 0 to 100, onto the top progress bar and hides the bar once
 * loading finishes.
 */
package com.garlaren.taxiu.ui.activity.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient
{
    final WebActivity activity;

    ProgressChromeClient(WebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // Below 100 the bar stays visible and at 100 it is hidden. For example, progress 60 shows
        // the bar filled to 60, and progress 100 hides it.
        if (newProgress < 100)
        {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else if (newProgress >= 100)
        {
            activity.progressBar.setVisibility(View.GONE);
        }
        activity.progressBar.setProgress(newProgress);
    }
}
