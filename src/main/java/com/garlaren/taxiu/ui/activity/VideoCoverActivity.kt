/*
 * Picks the cover of a video post: frames of the video (VideoCoverAdapter, the first one picked at
 * once) with the picked frame shown large. Confirming (VideoCoverListener) saves the frame and
 * opens VideoCoverCropActivity to crop it; that screen uploads the cover and posts a
 * CoverUploadEvent with the cover's address and this video's path.
 */
package com.garlaren.taxiu.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.VideoCoverAdapter
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.utils.FrameCallback
import com.garlaren.taxiu.utils.video.VideoUtils

class VideoCoverActivity : BaseActivity(), VideoCoverAdapter.OnCoverListener {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, videoPath: String?) {
            activity.startActivity(Intent(activity, VideoCoverActivity::class.java).putExtra("videoPath", videoPath))
        }

        @JvmStatic
        fun getVideoCoverTarget(activity: VideoCoverActivity): Activity = activity.mActivity

        @JvmStatic
        fun getCoverSize(activity: VideoCoverActivity): String? = activity.videoPath
    }

    /**
     * Read from the "videoPath" extra in initData. It is null when the extra is missing.
     */
    var videoPath: String? = null
    /**
     * Assigned in initView. Reading it earlier, for example from VideoCoverListener, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: VideoCoverAdapter

    override fun getLayoutId() = R.layout.activity_video_cover

    override fun initData(bundle: Bundle?) {
        videoPath = intent.getStringExtra("videoPath")
    }

    override fun initView() {
        // Starts empty; frames are appended one by one as the thumbnail callback delivers them.
        adapter = VideoCoverAdapter(mActivity, ArrayList(), this)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // With no path, no frames are generated and the list stays empty.
        val path = videoPath ?: return
        val duration = durationOf(path)
        // durationOf returns 0 when the metadata can't be read, so in that case no thumbnails are
        // requested.
        if (duration > 0) {
            // Passes VideoUtils.getThumbCount() as the count and the range from 0 to the duration
            // in milliseconds, the unit of METADATA_KEY_DURATION.
            VideoUtils.generateThumbnails(mActivity, path, VideoUtils.getThumbCount(), 0, duration, object : FrameCallback<Bitmap, Int> {
                override fun onResult(result: Bitmap, extra: Int) {
                    // Adapter changes must happen on the main thread, so each frame is posted
                    // there. runOnUiThread runs the block at once if it is already on that thread.
                    runOnUiThread { adapter.addBitmap(result) }
                }
            })
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(VideoCoverListener(this))
    }

    override fun onCoverSelected(coverBitmap: Bitmap) {
        findViewById<ImageView>(R.id.iv_cover).setImageBitmap(coverBitmap)
    }

    /**
     * Both adapter callbacks show the frame in iv_cover in the same way.
     */
    override fun onCoverPicked(coverBitmap: Bitmap) = onCoverSelected(coverBitmap)

    /**
     * Returns the duration in milliseconds. It returns 0 when the key is absent, or when
     * setDataSource or toLong throws a RuntimeException (for example, a bad path or a non-numeric
     * value).
     */
    private fun durationOf(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            // The finally block releases the retriever on both the success and failure paths.
            retriever.release()
        }
    }
}
