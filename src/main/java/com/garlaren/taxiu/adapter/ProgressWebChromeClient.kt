/*
 * Drives the row's progress bar from WebView load progress: the bar is visible while progress is
 * below 100 and hidden from 100 up.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.garlaren.taxiu.R
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

class ProgressWebChromeClient internal constructor(private val holder: ShareFreeProductDetailAdapter.ViewHolder) :
    WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
        super.onProgressChanged(view, progress)
        if (progress < 100) {
            holder.itemView?.findViewById<SmoothProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
        } else if (progress >= 100) {
            holder.itemView?.findViewById<SmoothProgressBar>(R.id.progress_bar)?.visibility = View.GONE
        }
        // The value is written after the visibility change on every callback, and each lookup is
        // null-safe, so a missing itemView or bar turns these updates into no-ops.
        holder.itemView?.findViewById<SmoothProgressBar>(R.id.progress_bar)?.progress = progress
    }
}
