/*
 * Handles the server's reply to publishing a talk. On code 0 it posts a RefreshEvent5 so
 * subscribers can reload, shows a success message and closes the activity. Any other code shows
 * the server's message and keeps the screen open.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TalkBean
import com.garlaren.taxiu.event.RefreshEvent5
import org.greenrobot.eventbus.EventBus

internal class PublishTalkCallback(private val activity: PublishTalkActivity, context: Context, isShowDialog: Boolean) : ApiSubscriber<BaseResult<TalkBean>>(context, isShowDialog) {
    override fun onSuccess(result: BaseResult<TalkBean>) {
        if (result.code == 0) {
            EventBus.getDefault().post(RefreshEvent5())
            activity.showMessage(true, "发布成功，请等待审核~")

            activity.finish()
            // Returning here stops the error message below from also being shown for a successful
            // publish.
            return

        }

        activity.showErrorMessage(result.msg)
    }
}
