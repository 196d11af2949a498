/*
 * Confirms the dialog shown after a withdrawal: posts RefreshEvent2 on the default EventBus so
 * subscribers can react, dismisses the dialog, and closes the withdraw screen.
 */
package com.garlaren.taxiu.ui.activity.balance

import com.garlaren.taxiu.event.RefreshEvent2
import com.garlaren.taxiu.widget.dialog.CommonDialogBuilder
import com.garlaren.taxiu.widget.dialog.OnDialogConfirmListener

import org.greenrobot.eventbus.EventBus

internal class WithdrawDialogListener(private val activity: WithdrawDepositActivity) : OnDialogConfirmListener {
    override fun onConfirm(builder: CommonDialogBuilder) {
        EventBus.getDefault().post(RefreshEvent2())
        builder.build().dismiss()
        activity.finish()
    }

}
