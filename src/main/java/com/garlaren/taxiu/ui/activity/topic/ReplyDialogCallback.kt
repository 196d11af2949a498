/*
 * Posts the text entered in a ReplyDialog as a reply from the logged-in user to the activity's
 * commentId2. The request runs through the shared scheduler transformer, and
 * CommentReplySubscriber handles the result.
 */
package com.garlaren.taxiu.ui.activity.topic

import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.widget.ReplyDialog

class ReplyDialogCallback(val peopleCommentListener: PeopleReplyClickListener) : ReplyDialog.ReplyListener {

    override fun onReply(data: String) {
        peopleCommentListener.activity.commentApi.postReply(
                AppSettings.getLoginUserId(),
                peopleCommentListener.activity.commentId,
                data!!)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(CommentReplySubscriber(this, peopleCommentListener.activity.mActivity, true))
    }

}
