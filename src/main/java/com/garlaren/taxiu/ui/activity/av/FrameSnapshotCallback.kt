/*
 * Takes a captured preview frame and crops a centered band whose height follows the current ratio
 * setting. It saves the result as a PNG named by the current time in the picture directory, then
 * posts PublishImageTask. A null frame only posts CaptureFailedToast. All UI work goes through
 * runOnUiThread.
 */
package com.garlaren.taxiu.ui.activity.av

import android.graphics.Bitmap
import com.garlaren.jumpbox.jumpboxlibrary.utils.ImageUtils
import com.garlaren.taxiu.utils.av.AvConfig
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener
import com.qiniu.pili.droid.shortvideo.PLVideoFrame

internal class FrameSnapshotCallback(val outer: RecordClickListener) : PLCaptureFrameListener {

    override fun onFrameCaptured(frame: PLVideoFrame?) {
        if (frame == null) {
            outer.activity.runOnUiThread(CaptureFailedToast(this))
        } else {

            val raw = frame.c()
            val ratio = AvShootActivity.getCurrentRatio(outer.activity)
            // Example: with b() at 720 and radioValue at 1.0, newHeight is 720; the product is
            // truncated toward zero.
            val newHeight = (frame.b() * ratio.radioValue).toInt()

            val image: Bitmap
            if (newHeight < frame.a()) {
                // Centers the crop: with a() at 1280 and newHeight at 720, y is (1280 − 720) / 2 =
                // 280, keeping rows 280 to 999.
                val y = (frame.a() - newHeight) / 2

                image = Bitmap.createBitmap(raw, 0, y, frame.b(), newHeight)

            } else {
                // When newHeight is not below a(), the raw bitmap is saved unchanged.
                image = raw
            }

            val filename = StringBuilder().append(AvConfig.pictureDir).append(System.currentTimeMillis()).append(".png")
                    .toString()

            ImageUtils.saveBitmap(image, filename)

            outer.activity.runOnUiThread(PublishImageTask(this, filename))
        }
    }

}
