/*
 * Copies a group order's ORDER_NO to the system clipboard on click and confirms with a toast.
 */
package com.garlaren.taxiu.ui.activity.group

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.garlaren.taxiu.bean.GroupOrderDetailBean

internal class CopyOrderNoClickListener(private val activity: GroupDetailActivity, private val order: GroupOrderDetailBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Plain-text copy replaces whatever the clipboard held before.
        cmb.setText(order.ORDER_NO)
        activity.showToast(true,"复制成功~")
    }
}
