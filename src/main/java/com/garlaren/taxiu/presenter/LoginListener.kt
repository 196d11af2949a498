/*
 * Receives platform authorization results and posts each one to the main thread as a task that
 * holds this listener. The task then reaches the LoginView through callback.
 */
package com.garlaren.taxiu.presenter

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

class LoginListener(val callback: AccountPresenter.LoginView) : PlatformActionListener {
    override fun onCancel(platform: Platform?, i: Int) {
        ThreadUtils.runOnMainThread(LoginCancelCallback(this))
    }

    /**
     * hashMap is declared non-null here and is passed on so LoginSuccessCallback can read unionid
     * from it.
     */
    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
        ThreadUtils.runOnMainThread(LoginSuccessCallback(this, hashMap, platform))
    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
        ThreadUtils.runOnMainThread(LoginErrorCallback(this))
    }
}
