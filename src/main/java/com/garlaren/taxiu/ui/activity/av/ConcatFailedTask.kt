/*
 * Shows that joining the video clips failed, then closes the loading dialog, without leaving the
 * screen.
 */
package com.garlaren.taxiu.ui.activity.av

import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils

internal class ConcatFailedTask(val activity: AvShootActivity) : Runnable {

    override fun run() {
        activity.showErrorMessage("拼接视频失败")
        DialogUtils.dismissLoading()
    }

}
