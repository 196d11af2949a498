/*
 * Positive button of the cancel confirmation: it dismisses the dialog first, then asks the
 * activity to cancel the refund with the bean's REFUND_ID.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

class CancelConfirmListener(val cancelClickListener: CancelClickListener) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        cancelClickListener.activity.cancelRefund(cancelClickListener.bean.REFUND_ID)
    }
}
