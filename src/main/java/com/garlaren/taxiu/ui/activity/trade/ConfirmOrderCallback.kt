/*
 * Forwards the payment dialog's confirm and cancel to the order activity and ignores dismiss.
 */
package com.garlaren.taxiu.ui.activity.trade

import com.garlaren.taxiu.utils.AppManager

class ConfirmOrderCallback internal constructor(private val activity: ConfirmOrderActivity) : AppManager.PayCallback {

    override fun onConfirm() = activity.payConfirmed()

    override fun onCancel() = activity.payCancelled()

    override fun onDismiss() {
        //无需处理
    }
}
