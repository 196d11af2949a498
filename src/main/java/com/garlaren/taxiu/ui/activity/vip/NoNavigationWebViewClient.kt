/*
 * Used by the privilege pages so that links in their loaded HTML do nothing.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Keeps the web view on its loaded content by swallowing every navigation
class NoNavigationWebViewClient : WebViewClient() {

    /**
     * Returning true tells WebView that the request has been handled, so it loads nothing.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return true
    }
}
