/*
 * This main-thread task calls onAuthCancelled on the LoginListener's view when authorization is
 * cancelled.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

class LoginCancelCallback(private val owner: LoginListener) : ThreadUtils.Task {
    override fun run() {
        owner.callback.onAuthCancelled()
    }
}
