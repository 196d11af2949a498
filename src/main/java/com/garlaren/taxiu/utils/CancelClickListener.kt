/*
 * Closes the dialog and ends the permission request by passing false to the stored callback.
 */
package com.garlaren.taxiu.utils

import android.content.DialogInterface

internal class CancelClickListener(private val request: PermissionResultConsumer) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        request.callback(false)
    }
}
