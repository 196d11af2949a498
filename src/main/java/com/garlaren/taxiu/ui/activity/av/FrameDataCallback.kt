/*
 * Stores each raw preview buffer on the activity so PreviewStateListener.onDrawFrame can hand it
 * to the filter renderer. Size, rotation, format and timestamp are ignored.
 */
package com.garlaren.taxiu.ui.activity.av

import com.qiniu.pili.droid.shortvideo.PLCameraPreviewListener

internal class FrameDataCallback(private val activity: AvShootActivity) : PLCameraPreviewListener {

    override fun onPreviewFrame(rawData: ByteArray?, width: Int, height: Int, rotation: Int, format: Int, timestamp: Long): Boolean {

        AvShootActivity.setLastFrame(activity, rawData)
        return false
    }


}
