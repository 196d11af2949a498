/*
 * UI-thread task that warns that the video segment just recorded is too short.
 */
package com.garlaren.taxiu.ui.activity.av

internal class TooShortToast(private val activity: AvShootActivity) : Runnable {

    override fun run() {
        activity.showErrorMessage("该视频段太短了")
    }
}
