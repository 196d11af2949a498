/*
 * Reports the outcome of a share started from the picture detail screen back to that fragment. A
 * completed share shows a success message and records the detail's SHOW_ID through
 * TrackingReporter, while an error or a cancel only shows an error message.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import cn.sharesdk.framework.Platform
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.utils.TrackingReporter
import com.garlaren.taxiu.widget.ShareContent
import java.util.HashMap

class PictureShareListener(
        private val fragment: TaxiuPictureDetailFragment,
        private val detail: TaxiuDetailBean
) : ShareContent.ShareListener {

    override fun onComplete(plat: Platform?, action: Int, res: HashMap<String, Any>?) {
        fragment.showMessage(true, "分享成功")
        TrackingReporter.reportShow(detail.SHOW_ID)
    }

    override fun onError(plat: Platform?, action: Int, t: Throwable?) {
        fragment.showErrorMessage("分享失败")
    }

    override fun onCancel(plat: Platform?, action: Int) {
        fragment.showErrorMessage("取消分享")
    }
}
