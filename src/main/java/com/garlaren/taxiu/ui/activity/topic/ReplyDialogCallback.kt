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

    override fun onReplySubmitted(data: String?) {
        peopleCommentListener.activity.commentApi2.postReply(
                AppSettings.getLoginUserId(),
                peopleCommentListener.activity.commentId2,
                data!!)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(CommentReplySubscriber(this, peopleCommentListener.activity.getActivity(), true))
    }

}
