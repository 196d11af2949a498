/*
 * Routes the server's reply to a set-default-address request into the matching view, reporting
 * either success or the reply's error message.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.bean.BaseResult

class SetDefaultAddressCallback(private val presenter: AddressPresenter,
                                private val callback: AddressPresenter.ISetDefaultAddressView,
                                context: Context?, showLoading: Boolean) :
        ApiSubscriber<BaseResult<AddressBean>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<AddressBean>) {
        // Code 0 means success; the reply's data is ignored here, and only code and msg are read.
        if (result.code == 0) {
            callback.onSetDefaultSuccess()
        } else {
            callback.showError(result.msg)
        }
    }
}
