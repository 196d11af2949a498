/*
 * Downloads one image through Glide on a worker thread, then posts either SaveImageToGalleryTask
 * or DownloadFailedTask to the main thread.
 */
package com.garlaren.taxiu.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

internal class ImageDownloadTask(
    val context: Context,
    private val path: String,
    val callback: (Int) -> Unit
) : ThreadUtils.Task {

    override fun run() {
        try {
            // The path is appended directly to a fixed host prefix, so callers pass a path rather
            // than a full address.
            val futureTarget = Glide.with(context)
                .load("https://pic.cdn.example$path")
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
            // get() blocks until the file is on disk, so this run must stay off the main thread;
            // any failure lands in the catch.
            val saveFile = futureTarget.get()
            ThreadUtils.runOnMainThread(SaveImageToGalleryTask(this, saveFile))
        } catch (e: Exception) {
            e.printStackTrace()
            ThreadUtils.runOnMainThread(DownloadFailedTask(this))
        }
    }
}
