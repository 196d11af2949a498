/*
 * Second step of the chain: once an address is picked, the user must confirm it in a dialog. Its
 * confirm button passes this listener, and so the chosen model, plus the address to
 * AddressConfirmListener.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.ReceiveAddressDialog

class AddressSelectListener(val parent: ModelSelectListener, val model: ProductModelResult.ProductModelBean) : ReceiveAddressDialog.OnAddressSelectedListener {
    override fun onAddressSelected(address: AddressBean) {
        ConfirmDialog.Builder(parent.fragment.mActivity).apply {
            setTitle("请确认您的收货地址")
            // Recipient and phone are comma-separated, while province, city, district and street
            // are joined with no separator.
            setMessage(StringBuilder().apply {
                append(address.RECIPIENT)
                append(",")
                append(address.TEL)
                append(",")
                append(address.PROV)
                append(address.CITY)
                append(address.DIST)
                append(address.ADDRESS)
            }.toString())
            setPositiveButton("确认", AddressConfirmListener(this@AddressSelectListener, address))
            setNegativeButton("取消", CancelListener)
        }.show()
    }
}
