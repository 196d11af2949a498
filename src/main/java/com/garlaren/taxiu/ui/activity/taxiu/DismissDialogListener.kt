/*
 * Shared stateless button action that only dismisses the dialog; it serves as the cancel choice.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import com.garlaren.taxiu.widget.ConfirmDialog

internal object DismissDialogListener : ConfirmDialog.ButtonClickListener {

  override fun onConfirm(builder: ConfirmDialog.Builder) {
    builder.dismiss()
  }
}
