/*
 * Queues an ImageDownloadTask on a worker thread; the callback later receives 0 when the image is
 * saved or 1 on failure.
 */
package com.garlaren.taxiu.utils

import android.content.Context
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

object ImageDownloadHelper {

    fun downloadAndSave(context: Context, url: String, callback: (Int) -> Unit) {
        ThreadUtils.runOnWorkerThread(ImageDownloadTask(context, url, callback))
    }

}
