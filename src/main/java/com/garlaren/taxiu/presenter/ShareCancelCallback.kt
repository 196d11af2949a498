/*
 * This main-thread task calls onAuthCancelled on the ShareListener's view after authorization is
 * cancelled.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

class ShareCancelCallback(private val owner: ShareListener) : ThreadUtils.Task {
    override fun run() {
        owner.callback.onAuthCancelled()
    }
}
