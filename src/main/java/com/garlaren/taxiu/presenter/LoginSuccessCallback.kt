/*
 * This main-thread task reports an authorization success of kind 1. The uuid comes from the
 * unionid entry of the extras map, and the avatar and name come from the platform's stored data.
 */
package com.garlaren.taxiu.presenter

import cn.sharesdk.framework.Platform
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

class LoginSuccessCallback(private val owner: LoginListener,
                           private val extras: HashMap<String, Any>,
                           private val platform: Platform) : ThreadUtils.Task {
    override fun run() {
        // A missing unionid entry gives the text "null" through Kotlin's nullable toString, not an
        // exception.
        val uuid = extras["unionid"].toString()
        val avatar = platform.db.userIcon
        val nickname = platform.db.userName

        owner.callback.onAuthSuccess(1, uuid, avatar, nickname)
    }
}
