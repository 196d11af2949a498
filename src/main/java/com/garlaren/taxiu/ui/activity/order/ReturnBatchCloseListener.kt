/*
 * Dialog handler that dismisses, posts ReturnRequestEvent so EventBus subscribers refresh return
 * data, then finishes RequestReturnBatchActivity.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.event.ReturnRequestEvent
import com.garlaren.taxiu.widget.ConfirmDialog
import org.greenrobot.eventbus.EventBus

class ReturnBatchCloseListener(private val activity: RequestReturnBatchActivity) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dialog.dismiss()
        EventBus.getDefault().post(ReturnRequestEvent())
        activity.finish()
    }
}
