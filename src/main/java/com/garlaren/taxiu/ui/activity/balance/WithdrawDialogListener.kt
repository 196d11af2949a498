/*
 * Confirms the dialog shown after a withdrawal: posts RefreshEvent2 on the default EventBus so
 * subscribers can react, dismisses the dialog, and closes the withdraw screen.
 */
package com.garlaren.taxiu.ui.activity.balance

import com.garlaren.taxiu.event.RefreshEvent2
import com.garlaren.taxiu.widget.ConfirmDialog

import org.greenrobot.eventbus.EventBus

internal class WithdrawDialogListener(private val activity: WithdrawDepositActivity) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        EventBus.getDefault().post(RefreshEvent2())
        builder.dismiss()
        activity.finish()
    }

}
