/*
 * Chrome client of the description WebView on the bottom page of the product detail: the page's
 * progress bar, when the layout has one, shows while the HTML loads.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.garlaren.taxiu.R

internal class ProgressWebChromeClient(private val fragment: ProductDetailBottomFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
        super.onProgressChanged(view, progress)
        val bar = fragment.view?.findViewById<ProgressBar>(R.id.progress_bar) ?: return
        bar.visibility = if (progress < 100) View.VISIBLE else View.GONE
        bar.progress = progress
    }
}
