/*
 * Positive-button handler of the address confirmation dialog: it closes the dialog, then submits
 * the chosen model's form with the picked address.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.widget.ConfirmDialog

/**
 * 选择地址后，确认
 */
internal class AddressConfirmListener(private val parent: AddressPickedListener, val address: AddressBean) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(dialog: ConfirmDialog.Builder) {

        dialog.dismiss()
        // If no presenter is returned, nothing is submitted.
        parent.parent.activity.presenter?.submitOrderForm(parent.bean.FORM_ID, address.ADDRESS_ID)

    }
}
