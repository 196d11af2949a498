/*
 * Sends the text typed in the reply dialog as a new comment for the owner's taxiuId, under the id
 * from AppSettings.getLoginUserId(). The response goes to CommentSubscriber with its dialog flag
 * on.
 */
package com.garlaren.taxiu.widget

import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings

class ReplyCallback(internal val clickListener: ReplyClickListener) : ReplyDialog.ReplyListener {
    override fun onReply(content: String) {
        clickListener.owner.commentApi.postComment(AppSettings.getLoginUserId(),  content, clickListener.owner.taxiuId).compose(SchedulerTransformers.applySchedulers()).subscribe(CommentSubscriber(this, clickListener.owner.context, true))
    }
}
