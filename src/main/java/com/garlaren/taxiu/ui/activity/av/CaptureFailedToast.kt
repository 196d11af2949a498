/*
 * Runs on the UI thread and shows a retry message when a frame capture delivers no frame.
 */
package com.garlaren.taxiu.ui.activity.av

internal class CaptureFailedToast(val outer: FrameSnapshotCallback):Runnable{

    override fun run() {
        outer.outer.activity.showErrorMessage("拍照失败，请重试")
    }

}
