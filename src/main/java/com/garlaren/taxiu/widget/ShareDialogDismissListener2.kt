/*
 * On dismiss, cancels and clears the dialog's countdown task and Timer so that no more ticks run;
 * null fields are skipped, so a repeated dismissal does nothing.
 */
package com.garlaren.taxiu.widget

import android.content.DialogInterface

class ShareDialogDismissListener2(private val dialog: ShareSuccessDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog1: DialogInterface) {
        if (this.dialog.timerTask != null) {
            this.dialog.timerTask!!.cancel()
        }
        this.dialog.timerTask = null
        if (this.dialog.timer != null) {
            this.dialog.timer!!.cancel()
        }
        this.dialog.timer = null
    }
}
