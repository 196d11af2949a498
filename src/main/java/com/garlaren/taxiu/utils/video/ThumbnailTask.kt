/*
 * Pulls a fixed number of frames from a video between two times and delivers them one by one to a
 * FrameCallback, running as a BackgroundExecutor task. run() opens the video with
 * MediaMetadataRetriever and steps evenly from startTime. It optionally scales each frame to
 * VideoUtils' thumbnail size and passes it on together with the step size. Any failure goes to the
 * default uncaught exception handler.
 */
package com.garlaren.taxiu.utils.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.garlaren.taxiu.utils.BackgroundExecutor
import com.garlaren.taxiu.utils.FrameCallback

/**
 * endTime comes before startTime in the parameter list, and VideoUtils.generateThumbnails passes
 * its arguments in that order.
 */
internal class ThumbnailTask(
        private val context: Context,
        private val videoUri: String,
        private val endTime: Long,
        private val startTime: Long,
        private val thumbCount: Int,
        private val scaleThumbs: Boolean,
        private val callback: FrameCallback<Bitmap, Int>,
        backgroundTaskName: String, delay: Long, org: String) : BackgroundExecutor.BackgroundTask(backgroundTaskName, delay, org) {

    override fun run() {

        try {
            val metadataRetriever = MediaMetadataRetriever()
            try {
                metadataRetriever.setDataSource(context, Uri.parse(videoUri))

                // Frames are taken at even steps from startTime towards endTime
                val videoDuration = endTime - startTime
                // Integer division in milliseconds: with startTime 0, endTime 15000 and thumbCount 15
                // the interval is 1071, so frames are taken at 0, 1071, ... up to 14994 ms.
                val interval = videoDuration / (thumbCount - 1)
                for (i in 0..thumbCount - 1) {

                    // getFrameAtTime expects microseconds, hence the factor 1000.
                    val timeUs = (startTime + i * interval) * 1000

                    // OPTION_CLOSEST_SYNC returns the sync frame nearest the requested time, so a
                    // thumbnail may come from slightly before or after that point.
                    val bitmap = metadataRetriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

                    var bmp = bitmap
                    if (scaleThumbs) {
                        // If scaling throws, the unscaled frame is still delivered.
                        try {
                            bmp = Bitmap.createScaledBitmap(bitmap, VideoUtils.thumbWidth, VideoUtils.thumbHeight, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    callback.onResult(bmp, interval.toInt())
                }
            } finally {
                metadataRetriever.release()
            }
        } catch (e: Throwable) {
            // Hands the error to the default handler for the current thread instead of swallowing
            // it.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e)
        }

    }
}
