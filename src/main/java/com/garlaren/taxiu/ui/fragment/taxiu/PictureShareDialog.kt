/*
 * Share panel for a picture detail whose report entry also opens the report screen for this
 * detail.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.ui.activity.taxiu.ReportActivity
import com.garlaren.taxiu.widget.ShareContent

class PictureShareDialog(
        private val fragment: TaxiuPictureDetailFragment,
        private val detail: TaxiuDetailBean
) : ShareContent() {

    override fun onShareClick(type: Int) {
        // The base handling runs for every type, the report entry included.
        super.onShareClick(type)
        // 999 is the report entry of the share panel
        if (type == 999) ReportActivity.start(fragment.mActivity, 2, detail.SHOW_ID)
    }
}
