/*
 * Runs on the main thread after a download fails and reports code 1 to the owner's callback.
 */
package com.garlaren.taxiu.utils

import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

internal class DownloadFailedTask(private val owner: ImageDownloadTask) : ThreadUtils.Task {
    override fun run() {
        owner.callback(1)
    }
}
