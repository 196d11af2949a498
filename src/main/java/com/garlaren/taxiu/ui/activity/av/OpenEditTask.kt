/*
 * Closes the loading dialog, then opens the edit screen for the given video path.
 */
package com.garlaren.taxiu.ui.activity.av

import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils

internal class OpenEditTask(private val activity: AvShootActivity,val videoPath: String) : Runnable {

    override fun run() {
        DialogUtils.dismissLoading()
        AvEditActivity.start(AvShootActivity.getActivity(activity), videoPath)
    }
}
