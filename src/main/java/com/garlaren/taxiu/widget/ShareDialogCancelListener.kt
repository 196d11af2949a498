/*
 * Closes the share dialog on click without invoking any share callback.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class ShareDialogCancelListener(
    private val dialog: ShareDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
