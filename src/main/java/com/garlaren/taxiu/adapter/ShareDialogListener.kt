/*
 * Tells the user how sharing a group buy from the group list ended.
 */
package com.garlaren.taxiu.adapter

import cn.sharesdk.framework.Platform
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.widget.ShareContent

/**
 * The toasts use the context of the adapter that the host click listener belongs to.
 */
internal class ShareDialogListener(private val host: GroupShareClickListener) : ShareContent.ShareListener {
    override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
        // Only a completed share shows the success style. Errors and cancels both use the failure
        // style.
        ToastHelper.getInstance().showToast(host.adapter.context, true, "分享成功")
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        // The error details are not shown to the user; the message is only the fixed failure text.
        ToastHelper.getInstance().showToast(host.adapter.context, false, "分享失败")
    }

    override fun onCancel(platform: Platform?, action: Int) {
        ToastHelper.getInstance().showToast(host.adapter.context, false, "取消分享")
    }
}
