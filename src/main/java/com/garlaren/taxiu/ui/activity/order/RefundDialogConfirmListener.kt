/*
 * Handles the confirm button of the refund dialog: it dismisses the dialog, posts an
 * OrderRefreshEvent2 on the default EventBus, then finishes the refund screen.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.event.OrderRefreshEvent2
import com.garlaren.taxiu.widget.ConfirmDialog
import org.greenrobot.eventbus.EventBus

/**
 * 申请退款的对话框点击监听器
 */
internal class RefundDialogConfirmListener(private val activity: RequestReturnBatchActivity) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        // The dialog is dismissed before the activity finishes.
        builder.dialog.dismiss()
        // 发送事件并结束该页面
        EventBus.getDefault().post(OrderRefreshEvent2())
        activity.finish()
    }
}
