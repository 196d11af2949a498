/*
 * View client of the description WebView: links in the description open inside the same view.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.webkit.WebView
import android.webkit.WebViewClient

internal class WebViewClientImpl : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
