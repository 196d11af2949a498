/*
 * Handles the express-info load request: a thrown error shows the load-error view, code 0 hands
 * the result to the activity, and any other code shows result.msg.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ReturnResult

class ExpressInfoRequestCallback(private val activity: ExpressInfoActivity) : ApiSubscriber<ReturnResult>() {
    override fun onError(t: Throwable?) {
        activity.showLoadError()
    }

    override fun onSuccess(result: ReturnResult) {
        if (result.code == 0) {
            activity.showContent()
            activity.showExpressInfo(result)
        } else {
            activity.showErrorView(result.msg)
        }
    }
}
