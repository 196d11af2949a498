/*
 * Hands the address returned by a query to the query view on success, or the server's message to
 * showError otherwise.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.bean.BaseResult

class AddressQueryCallback(private val presenter: AddressPresenter,
                           private val callback: AddressPresenter.IAddressQueryView,
                           context: Context?, showLoading: Boolean) :
        ApiSubscriber<BaseResult<AddressBean>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<AddressBean>) {
        if (result.code == 0) {
            // result.data is passed on as is, so for code 0 the view receives whatever data the
            // server sent.
            callback.showAddress(result.data)
        } else {
            callback.showError(result.msg)
        }
    }

}
