/*
 * A single shared instance that only dismisses a dialog when it is cancelled.
 */
package com.garlaren.taxiu.widget.videoplayer

import android.content.DialogInterface

object DismissOnCancelListener : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
