/*
 * Central media configuration. On first use it resolves the app-specific music, pictures and
 * movies directories, creates them if needed, and derives fixed file paths from them for
 * recording, editing, trimming and GIF output. It also supplies the aspect-ratio presets, the
 * camera preview level, tag image paths and a default duration. It adds helpers that read a
 * camera's orientation and push fixed values into the beauty renderer. The list getters build a
 * new list on every access, so callers may modify what they receive without affecting later
 * callers.
 */
package com.garlaren.taxiu.utils.av

import android.hardware.Camera
import android.os.Environment
import android.util.Log
import com.faceunity.w
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.av.RatioInfo
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.qiniu.pili.droid.shortvideo.PLCameraSetting
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL
import java.io.File

object AvConfig {

    val version: Int get() = 2

    val musicDir: String

    val pictureDir:String

    val movieDir:String

    init {

        // Each directory path ends with a slash so file names can be appended directly; for
        // example, recordPath is movieDir followed by "record.mp4".
        var path = GlobalApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/";
        val f = File(path)
        if (!f.exists()) {
            f.mkdirs();
        }
        musicDir = path
        path = GlobalApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
        File(path).apply { if (!exists()) mkdirs() }
        pictureDir = path
        path = GlobalApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/";
        File(path).apply { if (!exists()) mkdirs() }
        movieDir=path

    }

    /**
     * These initializers must stay below the init block, because they read movieDir and
     * pictureDir, which are only assigned there.
     */
    val recordPath = "${movieDir}record.mp4"
    val editedPath = "${movieDir}edited.mp4"
    val trimPath = "${movieDir}trim.mp4"
    val gifPath = "${pictureDir}generated_gif.gif"

    /**
     * Same contents as ratios, built fresh on each read.
     */
    val defaultRatios get() = ratios

    /**
     * Offers 3:4 and 1:1, both on a 4:3 camera preview, as a second set beside ratios.
     */
    val alternateRatios: MutableList<RatioInfo>
        get() = arrayListOf(RatioInfo(R.mipmap.av_ratio_3_4, 3, 4,
                VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_2,
                PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3),
                RatioInfo(R.mipmap.av_ratio_1_1, 1, 1,
                        VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_1,
                        PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3)
            )

    /**
     * Offers 1:1 on a 4:3 preview and 9:16 on a 16:9 preview, each with its own encoding size
     * level.
     */
    val ratios: MutableList<RatioInfo>
        get() = arrayListOf(RatioInfo(R.mipmap.av_ratio_1_1, 1, 1,
                VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_1,
                PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3),
                RatioInfo(R.mipmap.av_ratio_9_16, 9, 16,
                        VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3,
                        PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9)
        )

    /**
     * Reads the third element of RatioConstants.values, so that array must hold at least three
     * entries.
     */
    val defaultSelection: Int get() = RatioConstants.values[2]


    val previewSizeLevel: PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL get() = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P

    /**
     * Yields relative paths such as "tags/tags_1.png", one per tag image.
     */
    val tagAssets
        get() = arrayListOf<String>(
                getTagAssetPath("tags_1.png"),
                getTagAssetPath("tags_2.png"),
                getTagAssetPath("tags_3.png"),
                getTagAssetPath("tags_4.png"),
                getTagAssetPath("tags_5.png")
        )

    private fun getTagAssetPath(assetName: String) = "tags/$assetName"

    /**
     * Readable everywhere but assignable only inside AvConfig.
     */
    var defaultDurationMs: Long = 3000
        private set

    /**
     * Fills a CameraInfo through the android.hardware.Camera API for the given id, logs its
     * orientation under the tag "orientation", and returns that orientation in degrees (0, 90, 180
     * or 270).
     */
    fun getCameraOrientation(cameraId: Int): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        Log.d("orientation", "" + info.orientation)
        return info.orientation
    }

    /**
     * Every value passed depends only on flag, so calling this twice with the same flag leaves the
     * renderer with the same settings.
     */
    fun applyBeauty(renderer: w, flag: Boolean) {
        // The first five levels follow the flag, the remaining ones are reset to zero
        renderer.h(if (flag) 1.0F else 0.0F)
        renderer.h(if (flag) 1.0F else 0.0F)
        renderer.d(if (flag) 0.5F else 0.0F)
        renderer.l(if (flag) 0.5F else 0.0F)
        renderer.f(if (flag) 0.5F else 0.0F)
        renderer.m(0F)
        renderer.a(0F)
        renderer.i(0F)
        renderer.k(0F)
        renderer.o(0F)
        renderer.n(0F)
        renderer.g(0F)
    }
}
