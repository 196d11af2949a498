/*
 * Receives platform authorization results and posts a matching task to the main thread for
 * success, cancel and error. Each task holds this listener and reaches the LoginView through its
 * callback field.
 */
package com.garlaren.taxiu.presenter

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils

class ShareListener(val callback: AccountPresenter.LoginView) : PlatformActionListener {
    /**
     * The extras map is ignored on this path; ShareSuccessCallback reads everything from the
     * platform's db.
     */
    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>?) {
        ThreadUtils.runOnMainThread(ShareSuccessCallback(this, platform))
    }

    override fun onCancel(platform: Platform?, i: Int) {
        ThreadUtils.runOnMainThread(ShareCancelCallback(this))
    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
        ThreadUtils.runOnMainThread(ShareErrorCallback(this))
    }
}
