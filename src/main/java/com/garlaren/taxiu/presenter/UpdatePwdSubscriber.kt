/*
 * Reports a password change to IUpdatePwdView: code 0 calls onUpdateSuccess, which receives no
 * data, and any other code passes the server message to onUpdateError.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UpdatePwdBean

class UpdatePwdSubscriber(private val owner: MinePresenter<*>, private val callback: MinePresenter.IUpdatePwdView, context: Context?, loadData: Boolean) : ApiSubscriber<BaseResult<UpdatePwdBean>>(context, loadData) {

    override fun onSuccess(t: BaseResult<UpdatePwdBean>) {
        if (0 == t.code) {
            callback.onUpdateSuccess()
        } else {
            callback.onUpdateError(t.msg)
        }
    }

}
