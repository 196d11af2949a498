/*
 * Last step of the dialog chain: confirming closes the dialog and submits the chosen model's
 * FORM_ID with this address's ADDRESS_ID, reaching the fragment through two parent hops.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.widget.ConfirmDialog

class AddressConfirmListener(val parent: AddressSelectListener, val address: AddressBean) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        parent.parent.fragment.submitProductActionFor(parent.model.FORM_ID, address.ADDRESS_ID)
    }
}
