/*
 * Handles the express-info submit reply, passing the context and the showLoading flag on to
 * ApiSubscriber, which decides whether progress is shown.
 */
package com.garlaren.taxiu.ui.activity.order

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ReturnResult
import com.garlaren.taxiu.event.OrderRefreshEvent
import org.greenrobot.eventbus.EventBus

class ExpressInfoSubmitCallback(private val holder: ActivityHolder, context: Context, showLoading: Boolean)
    : ApiSubscriber<ReturnResult>(context, showLoading) {
    override fun onSuccess(result: ReturnResult) {
        if (result.code == 0) {
            // The refresh event goes out before the activity is told of success, so order screens
            // subscribed on EventBus reload even while this screen reacts; a nonzero code only
            // shows the message.
            EventBus.getDefault().post(OrderRefreshEvent())
            holder.activity.onSubmitSuccess()
        } else {
            holder.activity.showErrorMessage(result.msg)
        }
    }
}
