/*
 * Handles the server's answer to publishing a topic comment. On success other screens are told to
 * refresh and the publish screen closes; otherwise the server's message is shown.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TopicCommentBean
import com.garlaren.taxiu.event.RefreshEvent
import org.greenrobot.eventbus.EventBus

class PublishCommentSubscriber(private val activity: PublishTopicCommentActivity, context: Context, isLoading:Boolean) :
        ApiSubscriber<BaseResult<TopicCommentBean>>(context,isLoading) {
    override fun onSuccess(result: BaseResult<TopicCommentBean>) {
        if (result.code == 0){
            // Posted before the screen finishes, so any RefreshEvent subscriber can reload and
            // show the new comment.
            EventBus.getDefault().post(RefreshEvent())
            activity.showMessage(true, "发布成功")
            activity.finish()
        }else{
            activity.showErrorMessage(result.msg)
        }
    }
}
