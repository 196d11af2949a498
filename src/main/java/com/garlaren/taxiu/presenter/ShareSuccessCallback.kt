/*
 * This main-thread task reads the token, icon and user name from the platform's stored data. It
 * passes them to the owner's view as an authorization success of kind 2.
 */
package com.garlaren.taxiu.presenter

import cn.sharesdk.framework.Platform
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

class ShareSuccessCallback(private val owner: ShareListener,
                           private val platform: Platform) : ThreadUtils.Task {
    override fun run() {
        // The platform token is passed on as the uuid argument.
        val uuid = platform.db.token
        val avatar = platform.db.userIcon
        val nickname = platform.db.userName

        owner.callback.onAuthSuccess(2, uuid, avatar, nickname)
    }
}
