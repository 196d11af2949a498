/*
 * Handles the server reply to a share-free submission. Code 0 opens the detail screen with the
 * returned integer. Any other code shows the reply's message through the owning fragment.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import android.content.Context
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.ui.activity.store.sharefree.ShareFreeDetailActivity

class ShareFreeSubmitCallback(private val fragment: TodayShareFreeFragment, context: Context?, showProgress: Boolean) : ApiSubscriber<BaseResult<Int>>(context, showProgress) {
    override fun onSuccess(result: BaseResult<Int>) {
        when (result.code) {
            0 -> {
                ShareFreeDetailActivity.start(fragment.mActivity, result.data)
            }
            else -> {
                fragment.showErrorMessage(result.msg)
            }
        }
    }
}
