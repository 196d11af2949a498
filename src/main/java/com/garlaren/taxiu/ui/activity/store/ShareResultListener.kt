/*
 * Turns the outcome of a share started by ShareClickListener into a user message, reaching the
 * screen and the product through that listener's public fields.
 */
package com.garlaren.taxiu.ui.activity.store

import cn.sharesdk.framework.Platform

import com.garlaren.taxiu.utils.TrackingReporter
import com.garlaren.taxiu.widget.ShareContent

import java.util.HashMap

class ShareResultListener(private val listener: ShareClickListener) : ShareContent.ShareListener {
    override fun onCancel(platform: Platform?, i: Int) {
        listener.activity.showErrorMessage("取消分享")
    }

    override fun onComplete(platform: Platform?, i: Int, map: HashMap<String, Any>?) {
        listener.activity.showMessage(true, "分享成功")
        // Only a completed share reports the product and form ids; cancel and error just show a
        // message.
        TrackingReporter.reportProductForm(listener.bean.PRODUCT_ID, listener.bean.FORM_ID)
    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
        listener.activity.showErrorMessage("分享失败")
    }
}
