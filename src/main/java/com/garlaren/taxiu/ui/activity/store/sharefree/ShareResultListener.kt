/*
 * Reports the outcome of a ShareSDK share on the product detail screen: cancel and error show
 * error text, and completion shows success. Platform, action and result data are ignored.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import cn.sharesdk.framework.Platform
import com.garlaren.taxiu.widget.ShareContent
import java.util.HashMap

class ShareResultListener(val activity: ShareFreeProductDetailActivity) : ShareContent.ShareListener {
    override fun onCancel(platform: Platform?, action: Int) {
        activity.showErrorMessage("取消分享")
    }

    override fun onComplete(platform: Platform?, action: Int, map: HashMap<String, Any>?) {
        activity.showMessage(true, "分享成功")
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        activity.showErrorMessage("分享失败")
    }
}
