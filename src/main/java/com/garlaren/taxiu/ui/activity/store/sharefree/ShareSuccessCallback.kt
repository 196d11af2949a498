/*
 * Handles an integer-result response on the product detail screen: a zero code opens
 * ShareFreeDetailActivity with the returned data, and anything else shows the server message.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

/**
 * 成功后跳转到免费分享详情页
 */
class ShareSuccessCallback(private val activity:ShareFreeProductDetailActivity, context: Context, load:Boolean)
    : ApiSubscriber<BaseResult<Int>>(context, load) {

    override fun onSuccess(result: BaseResult<Int>) {
        if (result.code == 0) {
            ShareFreeDetailActivity.start(activity.mActivity, result.data)
        } else {
            activity.showErrorMessage(result.msg)
        }
    }
}
