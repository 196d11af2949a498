/*
 * Closes the dialog and runs the same permission request again with the stored activity,
 * permissions, hint and callback, so another refusal shows the dialog again.
 */
package com.garlaren.taxiu.utils

import android.content.DialogInterface

internal class RetryClickListener(private val request: PermissionResultConsumer) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        PermissionHelper.requestPermissionsWithHint(
            request.activity, request.permissions, request.hintMsg, request.callback
        )
    }
}
