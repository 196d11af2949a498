/*
 * Hides the share icon. The dismissShareIcon bridge posts this to the UI thread because JavaScript
 * calls arrive off the main thread.
 */
package com.garlaren.taxiu.ui.activity.web;

import android.view.View;

class HideShareIconRunnable implements Runnable
{
    final WebActivity activity;

    HideShareIconRunnable(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.shareButton.setVisibility(View.GONE);
    }
}
