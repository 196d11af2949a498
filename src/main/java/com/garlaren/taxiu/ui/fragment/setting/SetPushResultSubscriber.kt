/*
 * Handles the reply to a push-setting change. Code 0 makes the fragment call onRefresh() to reload
 * the list; a null model or any other code shows model?.msg as a toast.
 */
package com.garlaren.taxiu.ui.fragment.setting

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

class SetPushResultSubscriber(private val listener: SetPushFragment) : ApiSubscriber<BaseResult<String>>() {

    override fun onSuccess(model: BaseResult<String>?) {

        if (model != null && model.code == 0) {
            listener.onRefresh()
        } else {
            ToastHelper.getInstance().show(listener.mActivity, model?.msg)
        }
    }
}
