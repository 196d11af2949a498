/*
 * Completes an add-address request: on a successful reply it builds the saved address from the
 * values the caller submitted, not from the server's data, and hands it to the add view; otherwise
 * it shows the server's message.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.platform.global.AppSettings

class AddAddressCallback(private val presenter: AddressPresenter,
                         private val name: String, private val phone: String,
                         private val province: String, private val city: String,
                         private val area: String, private val detail: String,
                         private val type: Int, private val addressIdText: String,
                         private val callback: AddressPresenter.IAddAddressView,
                         context: Context?, showLoading: Boolean) :
        ApiSubscriber<BaseResult<AddressBean>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<AddressBean>) {
        if (result.code == 0) {
            // The phone must parse as a Long (the server has checked it). The user id is read
            // from AppSettings when the reply arrives.
            val bean = AddressBean(addressIdText, detail, city, area, province, name, type,
                    phone.toLong(), AppSettings.getUserId())
            callback.onAddSuccess(bean)
        } else {
            callback.showError(result.msg)
        }
    }

}
