/*
 * Stateless, so a single shared instance closes the loading dialog wherever it is posted.
 */
package com.garlaren.taxiu.ui.activity.av

import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils

internal object DismissLoadingTask:Runnable {
    override fun run() {
        DialogUtils.dismissLoading()
    }
}
