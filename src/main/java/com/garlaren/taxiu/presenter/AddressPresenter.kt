/*
 * Address book requests for the signed-in user: add or update an address, load one, delete one and
 * make one the default. Each answer goes to the view interface its callback names; a view that
 * lacks that interface is not asked.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings

class AddressPresenter : BasePresenter<Any, ObservableRequest>() {

    /** An empty addressId adds a new address; otherwise the address is updated. */
    fun saveAddress(name: String, phone: String, province: String, city: String, area: String,
                    detail: String, type: Int, addressId: String) {
        val addView = view as? IAddAddressView ?: return
        val observable = if (addressId.isEmpty()) {
            ApiClient.getService().addAddress(detail, city, area, province, name, type, phone.toLong(), AppSettings.getUserId())
        } else {
            ApiClient.getService().updateAddress(detail, city, area, province, name, type, phone, AppSettings.getUserId(), addressId)
        }
        model?.execute(observable, AddAddressCallback(this, name, phone, province, city, area, detail, type,
                addressId, addView, context, true))
    }

    fun loadAddress(addressId: String) {
        val queryView = view as? IAddressQueryView ?: return
        model?.execute(ApiClient.getService().getAddressInfo(AppSettings.getUserId(), addressId),
                AddressQueryCallback(this, queryView, context, true))
    }

    fun deleteAddress(addressId: String) {
        val deleteView = view as? IDeleteAddressView ?: return
        model?.execute(ApiClient.getService().deleteAddress(AppSettings.getUserId(), addressId),
                DeleteAddressCallback(this, deleteView, context, true))
    }

    /** The server keeps one default: saving this one with STATUS 1 clears the others. */
    fun setDefaultAddress(bean: AddressBean) {
        val defaultView = view as? ISetDefaultAddressView ?: return
        model?.execute(ApiClient.getService().updateAddress(bean.ADDRESS, bean.CITY, bean.DIST, bean.PROV,
                bean.RECIPIENT, 1, bean.TEL.toString(), AppSettings.getUserId(), bean.ADDRESS_ID),
                SetDefaultAddressCallback(this, defaultView, context, true))
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    interface IAddAddressView {
        fun onAddSuccess(bean: AddressBean)
        fun showError(msg: String)
    }

    interface IAddressQueryView {
        fun showAddress(bean: AddressBean)
        fun showError(msg: String)
    }

    interface IDeleteAddressView {
        fun onDeleteSuccess()
        fun showError(msg: String)
    }

    interface ISetDefaultAddressView {
        fun onSetDefaultSuccess()
        fun showError(msg: String)
    }
}
