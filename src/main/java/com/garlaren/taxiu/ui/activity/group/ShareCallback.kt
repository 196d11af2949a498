/*
 * Reacts to the outcome of sharing an order: a tip on cancel or failure, and on success a result
 * tip plus a tracking report.
 */
package com.garlaren.taxiu.ui.activity.group

import cn.sharesdk.framework.Platform
import com.garlaren.taxiu.utils.TrackingReporter
import com.garlaren.taxiu.widget.ShareContent

class ShareCallback(private val host: ShareOrderClickListener) : ShareContent.ShareListener {
    override fun onCancel(platform: Platform?, action: Int) {
        host.activity.showTip("取消分享")
    }

    override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
        host.activity.showResultTip(true,"分享成功")
        // Only the first product of the order is reported.
        val productId = host.order.PRODUCT_LIST[0].PRODUCT_ID
        val formId = host.order.PRODUCT_LIST[0].FORM_ID
        TrackingReporter.reportProductForm(productId, formId)
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        host.activity.showTip("分享失败")
    }

}
