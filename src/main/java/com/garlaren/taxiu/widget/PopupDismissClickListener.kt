/*
 * Closes the user operation dialog without invoking its callback, unlike the option listeners.
 */
package com.garlaren.taxiu.widget

import android.view.View

// 取消
internal class PopupDismissClickListener(
                                         private val dialog: UserOperationDialog
) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
