/*
 * A stateless confirm handler, shared as a singleton, that only closes its dialog.
 */
package com.garlaren.taxiu.ui.activity.vip

import com.garlaren.taxiu.widget.ConfirmDialog

internal object VipDismissListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
