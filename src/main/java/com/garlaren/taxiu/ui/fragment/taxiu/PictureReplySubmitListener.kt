/*
 * Turns text typed into a reply dialog into a comment on one picture detail. It posts the text as
 * the logged-in user against the detail's SHOW_ID and hands the answer to PictureCommentCallback,
 * which reads this listener's fragment, detail and position to update the list.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.widget.ReplyDialog

internal class PictureReplySubmitListener(val fragment: TaxiuPictureDetailFragment,
                                          val detail: TaxiuDetailBean,
                                          val position: Int
) : ReplyDialog.ReplyListener {
    override fun onReply(content: String) {
        ApiClient.getService()
                .commentTaxiu(AppSettings.getLoginUserId(), content, "", detail.SHOW_ID)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(PictureCommentCallback(this, content, fragment.mActivity, true))
    }
}
