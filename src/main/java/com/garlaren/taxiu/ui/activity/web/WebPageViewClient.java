/*
 * Keeps the pages a WebActivity page links to inside its WebView, and titles the screen with the
 * page's own title when the caller gave none (startWeb, push notices).
 */
package com.garlaren.taxiu.ui.activity.web;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageViewClient extends WebViewClient
{
    final WebActivity activity;

    WebPageViewClient(WebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.startsWith("http://") || url.startsWith("https://"))
        {
            view.loadUrl(url);
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        if (TextUtils.isEmpty(activity.titleView.getText()) && !TextUtils.isEmpty(view.getTitle()))
        {
            activity.titleView.setText(view.getTitle());
        }
    }
}
