/*
 * After an address is picked, shows a confirmation dialog with the recipient and address;
 * confirming hands this listener and the address to AddressConfirmListener, which reads FORM_ID
 * from bean.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.ReceiveAddressDialog

/**
 * 选择地址时进行二次确认
 */
class AddressPickedListener(val parent: ProductModelSelectListener, val bean: ProductModelResult.ProductModelBean) : ReceiveAddressDialog.OnAddressSelectedListener {

    override fun onAddressSelected(address: AddressBean) {
        val builder = ConfirmDialog.Builder(parent.activity.mActivity)
        builder.setTitle("请确认您的收货地址")
        // Recipient and phone are comma-separated, while province, city, district and street are
        // joined with no separator.
        builder.setMessage("${address.RECIPIENT},${address.TEL},${address.PROV}${address.CITY}${address.DIST}${address.ADDRESS}")
        builder.setPositiveButton("确认", AddressConfirmListener(this, address))
        builder.setNegativeButton("取消", DialogDismissListener)
        builder.show()
    }
}
