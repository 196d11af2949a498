/*
 * Handles the rule response: code 0 stores the result on the activity, so later menu taps skip the
 * network, and then runs the deferred action; any other code only shows the server message.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ShareFreeRuleBean

class ShareFreeRuleCallback(private val activity: ShareFreeActivity,
                            private val function: () -> Unit,
                            context: Context?,
                            isShowLoading: Boolean) : ApiSubscriber<ShareFreeRuleBean>(context, isShowLoading) {
    override fun onSuccess(result: ShareFreeRuleBean) {
        if (result.code == 0) {
            activity.rule = result
            function()
        } else activity.showErrorMessage(result.msg)
    }
}
