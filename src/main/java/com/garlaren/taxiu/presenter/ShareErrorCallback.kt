/*
 * This main-thread task reports an authorization error with a fixed message to the ShareListener's
 * view.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

class ShareErrorCallback(private val owner: ShareListener) : ThreadUtils.Task {
    override fun run() {
        owner.callback.onAuthError("\u6388\u6743\u5931\u8d25")
    }
}
