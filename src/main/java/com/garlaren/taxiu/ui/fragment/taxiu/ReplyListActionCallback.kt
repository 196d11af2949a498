/*
 * Handles the server's answer to an action on the reply list. On code 0 the fragment reloads
 * through onRefresh, and otherwise the server's message is shown as a toast using the application
 * context.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.content.Context
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.platform.global.GlobalApplication

class ReplyListActionCallback(private val fragment: TaxiuReplyListFragment, context: Context, showProgress: Boolean)
    : ApiSubscriber<BaseResult<Int>>(context, showProgress) {

    override fun onSuccess(t: BaseResult<Int>) {
        if (t.code == 0) fragment.onRefresh()
        else ToastHelper.getInstance().showToast(GlobalApplication.applicationDelegate, t.msg)
    }
}
