/*
 * Posts text typed into a reply dialog as a comment by the logged-in user on the video detail's
 * SHOW_ID. The request runs on the schedulers from SchedulerTransformers, and VideoCommentCallback
 * reads this listener's fragment and detail to finish.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.widget.ReplyDialog

internal class VideoReplySubmitListener(val fragment: TaxiuVideoDetailFragment,
                                        val detail: TaxiuDetailBean) : ReplyDialog.ReplyListener {
    override fun onReply(content: String) {
        ApiClient.getService()
                .commentTaxiu(AppSettings.getLoginUserId(), content, "", detail.SHOW_ID)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(VideoCommentCallback(this, fragment.mActivity, true))
    }
}
