/*
 * Shows the outcome of a share as a toast on the application context, so no activity is needed. It
 * passes true when the share completes and false when it fails or is cancelled.
 */
package com.garlaren.taxiu.ui.activity.web

import cn.sharesdk.framework.Platform
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.garlaren.taxiu.widget.ShareContent

class ShareResultListener : ShareContent.ShareListener {

    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
        ToastHelper.getInstance().showToast(GlobalApplication.applicationDelegate, true, "分享成功")
    }

    /**
     * Only the platform-independent failure message is shown; the throwable is not logged.
     */
    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
        ToastHelper.getInstance().showToast(GlobalApplication.applicationDelegate, false, "分享失败")
    }

    override fun onCancel(platform: Platform, i: Int) {
        ToastHelper.getInstance().showToast(GlobalApplication.applicationDelegate, false, "取消分享")
    }

}
