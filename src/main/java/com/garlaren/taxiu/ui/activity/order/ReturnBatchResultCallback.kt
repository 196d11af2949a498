/*
 * Handles the batch return submit reply through handler.owner.activity: code 0 shows the submitted
 * dialog, any other code shows the result message.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

class ReturnBatchResultCallback(private val activity: RequestReturnBatchActivity) : ApiSubscriber<BaseResult<String?>>() {
    override fun onSuccess(result: BaseResult<String?>?) {
        if (result?.code == 0) {
            activity.showSubmittedDialog()
        } else {
            activity.showErrorMessage(result!!.msg)
        }
    }
}
