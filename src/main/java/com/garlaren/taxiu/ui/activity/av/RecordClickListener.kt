/*
 * Click handler for the record button. When isTabAtCapture is true it toggles on isReady: if not
 * ready, it calls the recorder's a() and activates the button on success or shows an error on
 * failure. If ready, it calls d() and deactivates the button. On any other tab it requests a frame
 * capture handled by FrameSnapshotCallback.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

internal class RecordClickListener(val activity: AvShootActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (AvShootActivity.isTabAtCapture(activity)) {
            if (!AvShootActivity.isReady(activity)) {
                if (AvShootActivity.getRecorder(activity).a()) {
                    AvShootActivity.setRecordActivated(activity, true)
                } else {
                    activity.showErrorMessage("无法开始视频段录制")
                }
            } else {
                AvShootActivity.getRecorder(activity).d()
                AvShootActivity.setRecordActivated(activity, false)
            }

        } else {
            AvShootActivity.getRecorder(activity).captureFrame(FrameSnapshotCallback(this))
        }
    }

}
