/*
 * Handles an address picked in the receive-address dialog by asking the user to confirm it.
 * Confirming hands this listener and the address to ProductAddressConfirmListener, and cancelling
 * uses the shared ProductDialogDismissListener instance.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.ReceiveAddressDialog

class AddressConfirmListener2(internal val activity: ProductConfirmListener, internal val productModel: ProductModelResult.ProductModelBean) : ReceiveAddressDialog.OnAddressSelectedListener {

    override fun onAddressSelected(address: AddressBean) {
        val builder = ConfirmDialog.Builder(activity.activity.mActivity)
        builder.setTitle("请确认您的收货地址")
        // Recipient, phone and address are separated by commas, but province, city, district and
        // street are joined with no separator.
        builder.setMessage(address.RECIPIENT + "," + address.TEL + "," + address.PROV + address.CITY + address.DIST + address.ADDRESS)
        builder.setPositiveButton("确认", ProductAddressConfirmListener(this, address))
        builder.setNegativeButton("取消", ProductDialogDismissListener)
        builder.show()
    }
}
