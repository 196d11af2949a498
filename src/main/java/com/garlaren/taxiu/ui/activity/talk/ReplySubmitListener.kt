/*
 * Posts the text submitted in the reply dialog as a comment by the logged-in user on the current
 * talk. The response goes to CommentPostCallback with the dialog flag set.
 */
package com.garlaren.taxiu.ui.activity.talk

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.widget.ReplyDialog

internal class ReplySubmitListener(val owner: ReplyClickListener) : ReplyDialog.ReplyListener {
    override fun onReply(content: String) {
        // The request goes through applySchedulers before subscribing, so the callback runs on the
        // threads that transformer chooses.
        ApiClient.getService().commentTalk(AppSettings.getLoginUserId(), content!!, TalkDetailActivity.getTalkId(owner.activity))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(CommentPostCallback(this, TalkDetailActivity.getActivity(owner.activity), true))
    }
}
