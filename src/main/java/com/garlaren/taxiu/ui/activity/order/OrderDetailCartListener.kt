/*
 * Confirm handler that dismisses the dialog, posts CartUpdateEvent to EventBus subscribers, then
 * launches MainActivity with the "cart" argument from the activity's mActivity.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.MainActivity
import com.garlaren.taxiu.event.CartUpdateEvent
import com.garlaren.taxiu.widget.ConfirmDialog
import org.greenrobot.eventbus.EventBus

class OrderDetailCartListener(private val activity: OrderDetailActivity) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        EventBus.getDefault().post(CartUpdateEvent())
        MainActivity.launch(activity.mActivity, "cart")
    }
}
