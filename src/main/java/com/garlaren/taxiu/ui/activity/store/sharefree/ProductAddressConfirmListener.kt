/*
 * Confirm handler for the product screen's address dialog: it closes the dialog, then calls
 * requestFreeGet with the chosen model's FORM_ID and the picked address ID.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.widget.ConfirmDialog

/**
 * 选择地址后，确认
 */
internal class ProductAddressConfirmListener(private val parent: AddressConfirmListener2, val address: AddressBean) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(dialog: ConfirmDialog.Builder) {
        dialog.dismiss()
        parent.activity.activity.requestFreeGet(parent.productModel.FORM_ID, address.ADDRESS_ID)
    }
}
