/*
 * Forwards the Alipay answer to the order activity: paid and cancelled; a failure needs nothing.
 */
package com.garlaren.taxiu.ui.activity.trade

import com.garlaren.taxiu.utils.AppManager

class ConfirmOrderCallback internal constructor(private val activity: ConfirmOrderActivity) : AppManager.PayCallback {

    override fun onPaySuccess() = activity.payConfirmed()

    override fun onPayCancel() = activity.payCancelled()

    override fun onPayFailed() {
        //无需处理
    }
}
