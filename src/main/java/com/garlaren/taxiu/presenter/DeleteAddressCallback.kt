/*
 * Routes the server's reply to an address deletion into the delete view, reporting either success
 * or the reply's error message.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.bean.BaseResult

class DeleteAddressCallback(private val presenter: AddressPresenter,
                            private val callback: AddressPresenter.IDeleteAddressView,
                            context: Context?, showLoading: Boolean) :
        ApiSubscriber<BaseResult<AddressBean>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<AddressBean>) {
        // Only code 0 counts as success; any other code sends result.msg to showError.
        if (result.code == 0) {
            callback.onDeleteSuccess()
        } else {
            callback.showError(result.msg)
        }
    }
}
