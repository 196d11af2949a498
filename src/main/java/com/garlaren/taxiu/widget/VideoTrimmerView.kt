/*
 * The trimming view of VideoTrimmerActivity: a strip of frame thumbnails (VideoTrimmerAdapter) over
 * the kept range, which starts at 0 and is at most VideoUtils' maximum duration long. trim (and the
 * confirm tap) cuts that range into VideoUtils.trimPath and reports to the TrimCallback.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.FrameLayout
import com.garlaren.taxiu.adapter.VideoTrimmerAdapter
import com.garlaren.taxiu.utils.FrameCallback
import com.garlaren.taxiu.utils.video.TrimCallback
import com.garlaren.taxiu.utils.video.VideoUtils

/**
 * The thumbnails and the trim cover the same range, 0 to endMs, which setVideoPath fixes. trim
 * only acts after setOnTrimVideoListener has been called.
 */
class VideoTrimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val thumbs = RecyclerView(context)
    private val adapter = VideoTrimmerAdapter(context, ArrayList())
    private var callback: TrimCallback? = null
    private var videoPath: String? = null
    /**
     * End of the kept range in ms: the shorter of the video's length and
     * VideoUtils.getMaxDuration(). It is 0 when the length can't be read.
     */
    private var endMs = 0L
    private var restoreState = false
    private var backPressed = false

    init {
        thumbs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        thumbs.adapter = adapter
        addView(thumbs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnTrimVideoListener(callback: TrimCallback) {
        this.callback = callback
    }

    fun setVideoPath(path: String?) {
        videoPath = path
        // For example, a 90 000 ms video with a 60 000 ms maximum gives an endMs of 60 000.
        endMs = Math.min(durationOf(path), VideoUtils.getMaxDuration())
        if (path != null && endMs > 0) {
            VideoUtils.generateThumbnails(context, path, VideoUtils.getTrimThumbCount(), 0, endMs, object : FrameCallback<Bitmap, Int> {
                override fun onResult(result: Bitmap, extra: Int) {
                    // post runs addBitmap on the view's UI thread, whatever thread delivers the
                    // frame.
                    post { adapter.addBitmap(result) }
                }
            })
        }
    }

    fun trim() {
        val path = videoPath
        // Without a callback, trim does nothing. A null path is reported to the callback as a
        // failure instead of being trimmed.
        val listener = callback ?: return
        if (path == null) {
            listener.onTrimFailed()
            return
        }
        VideoUtils.trimVideo(path, VideoUtils.trimPath, 0, endMs, listener)
    }

    fun onConfirmClicked() = trim()

    fun pause() {}

    fun setRestoreState(restore: Boolean) {
        restoreState = restore
    }

    fun setBackPressed(pressed: Boolean) {
        backPressed = pressed
    }

    /**
     * After this, trim returns at once because the callback is gone.
     */
    fun release() {
        callback = null
    }

    /**
     * Reads the duration in ms from the file's metadata. A null or unreadable path, a missing key
     * or a non-numeric value gives 0, and the retriever is released on every path.
     */
    private fun durationOf(path: String?): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            retriever.release()
        }
    }
}
