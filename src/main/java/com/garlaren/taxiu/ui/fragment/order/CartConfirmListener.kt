/*
 * Confirm handler that closes the dialog, posts a CartUpdateEvent on the default event bus, and
 * then switches the owning fragment's activity to the "cart" tab.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.MainActivity
import com.garlaren.taxiu.event.CartUpdateEvent
import com.garlaren.taxiu.widget.ConfirmDialog
import org.greenrobot.eventbus.EventBus

internal class CartConfirmListener(private val fragment: OrderListFragment) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        EventBus.getDefault().post(CartUpdateEvent())
        MainActivity.launch(fragment.mActivity, "cart")
    }
}
