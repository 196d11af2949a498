/*
 * Handles the rule response for the detail screen: a zero code stores the rule on the activity
 * before running the callback, and any other code shows the server message.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ShareFreeRuleBean

/**
 * 获取规则后的响应
 */
class ShareFreeRuleCallback2(private val activity: ShareFreeDetailActivity, val callback: () -> Unit, context: Context, load: Boolean) : ApiSubscriber<ShareFreeRuleBean>(context, load) {
    override fun onSuccess(result: ShareFreeRuleBean) {
        if (result.code == 0) {
            activity.rule = result
            callback()
        } else {
            activity.showErrorMessage(result.msg)
        }
    }

}
