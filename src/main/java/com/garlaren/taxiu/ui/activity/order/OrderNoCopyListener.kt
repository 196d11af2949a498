/*
 * On click, copies the order's ORDER_NO to the system clipboard and shows a success message
 * through the activity.
 */
package com.garlaren.taxiu.ui.activity.order

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.garlaren.taxiu.bean.OrderDetailBean

class OrderNoCopyListener(private val activity: OrderDetailActivity, private val bean: OrderDetailBean) : View.OnClickListener {
    override fun onClick(v: View) {
        val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The bean is fixed at construction, so a reloaded order needs a new listener to copy its
        // number.
        clip.setText(bean.ORDER_NO)
        activity.showMessage(true, "复制成功~")
    }
}
