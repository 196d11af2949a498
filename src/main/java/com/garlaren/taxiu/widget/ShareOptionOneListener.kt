/*
 * Dismisses the user operation dialog, then reports option 1 through its callback.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class ShareOptionOneListener(
    private val dialog: UserOperationDialog
) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.callback.invoke(1)
    }
}
