/*
 * Handles the server's answer to a reply list request. Code 0 reloads the list through the
 * fragment's onRefresh, and any other code shows the server's message as a toast on the
 * application context.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.content.Context
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.platform.global.GlobalApplication

class ReplyListRefreshCallback(private val fragment: TaxiuReplyListFragment, context: Context, showProgress: Boolean)
    : ApiSubscriber<BaseResult<Int>>(context, showProgress) {

    override fun onSuccess(t: BaseResult<Int>) {
        if (t.code == 0) fragment.onRefresh()
        else ToastHelper.getInstance().showToast(GlobalApplication.applicationDelegate, t.msg)
    }
}
