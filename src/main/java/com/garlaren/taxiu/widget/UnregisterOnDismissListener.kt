/*
 * Unregisters the given ReceiveAddressDialog from the default EventBus on dismiss, using the
 * constructor's dialog rather than the one passed to onDismiss.
 */
package com.garlaren.taxiu.widget

import android.content.DialogInterface

import org.greenrobot.eventbus.EventBus

internal class UnregisterOnDismissListener(private val dialog: ReceiveAddressDialog?) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        EventBus.getDefault().unregister(this.dialog)
    }
}
