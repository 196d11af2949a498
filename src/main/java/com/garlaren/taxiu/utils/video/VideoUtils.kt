/*
 * Groups video helpers around shared sizes and limits. On first use it fixes the duration limits
 * and thumbnail counts and derives the timeline and thumbnail sizes from the screen width.
 * trimVideo passes work to the short-video trimmer through TrimListener, and generateThumbnails
 * queues a ThumbnailTask on BackgroundExecutor. loadVideoList runs VideoListOnSubscribe on an IO
 * thread and delivers its result to VideoListSubscriber on the main thread. The formatting helpers
 * turn paths into playable URLs and seconds into clock text.
 */
package com.garlaren.taxiu.utils.video

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.bean.VideoInfo
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.garlaren.taxiu.utils.BackgroundExecutor
import com.garlaren.taxiu.utils.FrameCallback
import com.garlaren.taxiu.utils.av.AvConfig
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object VideoUtils {

    internal val thumbWidth: Int
    internal val thumbHeight: Int
    val timelineWidth: Int
    val edgeMargin: Int
    private var minDurationMs: Long = 3000

    private var maxDurationMs: Long = 15000

    private var thumbCount = 15

    private var trimThumbCount = 15

    private val screenWidth: Int // 屏幕宽带

    init {
        minDurationMs = 3000
        thumbCount = 15
        // The maximum ties one second to each thumbnail, so 15 thumbnails give 15000 ms.
        maxDurationMs = thumbCount.toLong() * 1000

        screenWidth = GlobalApplication.mContext.resources.displayMetrics.widthPixels
        edgeMargin = DensityUtils.dp2px(GlobalApplication.mContext, 35f)

        // A 35 dp margin is kept on each side. On a 1080 px screen where that margin is 105 px,
        // the timeline is 870 px and each of the 15 thumbnails is 58 px wide.
        timelineWidth = screenWidth - edgeMargin * 2
        thumbWidth = timelineWidth / thumbCount
        thumbHeight = DensityUtils.dp2px(GlobalApplication.mContext, 50f)
    }

    fun getMinDuration(): Long {
        return minDurationMs
    }

    fun getMaxDuration(): Long {
        return maxDurationMs
    }

    fun getThumbCount(): Int {
        return thumbCount
    }

    fun getTrimThumbCount(): Int {
        return trimThumbCount
    }


    val trimPath: String get() = AvConfig.trimPath


    /**
     * callback.onTrimStart runs before the trimmer exists. A new trimmer is built for each call
     * and handed to its TrimListener, so the listener's overrides act on this same instance.
     */
    fun trimVideo(inputPath: String, outputPath: String,
                  startMs: Long, endMs: Long,
                  callback: TrimCallback) {
        callback.onTrimStart()
        val trimmer = PLShortVideoTrimmer(GlobalApplication.mContext, inputPath, outputPath)
        trimmer.a(startMs, endMs, TrimListener(trimmer, callback))
    }

    /**
     * Always scales the thumbnails to thumbWidth by thumbHeight.
     */
    fun generateThumbnails(context: Context, videoPath: String, totalThumbsCount: Int,
                           startPosition: Long, endPosition: Long, callback: FrameCallback<Bitmap, Int>) {
        generateThumbnails(context, videoPath, totalThumbsCount, startPosition, endPosition, true, callback)
    }


    fun generateThumbnails(context: Context, videoPath: String, totalThumbsCount: Int,
                           startPosition: Long, endPosition: Long, scaleThumbs: Boolean,
                           callback: FrameCallback<Bitmap, Int>) {
        LogUtils.log("tag", "totalThumbsCount:$totalThumbsCount,startPosition:$startPosition,endPosition:$endPosition")
        // Queued with zero delay; frames reach callback from the task's run(), not from this call.
        BackgroundExecutor.execute(ThumbnailTask(context, videoPath, endPosition,
                startPosition, totalThumbsCount, scaleThumbs, callback, "", 0, ""))
    }

    fun loadVideoList(context: Context, callback: (Int, List<VideoInfo>?) -> Unit) {
        // Results are delivered on the Android main thread, so callback may touch views.
        Observable.create(VideoListOnSubscribe(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(VideoListSubscriber(callback))
    }

    fun toPlayableUrl(url: String): String {
        if (TextUtils.isEmpty(url) || url.length < 5) {
            return ""
        }
        val start = url.substring(0, 4)
        if (!start.equals("http", ignoreCase = true)) {
            return "file://" + url
        }
        return url
    }

    /**
     * Treats duration as seconds. 125 gives "02:05". For 3725, minute is 62, so hour is 1, minute
     * 2 and second 5, giving "01:02:05". From 100 hours up the result is capped at "99:59:59".
     */
    fun formatDuration(duration: Long): String {
        if (duration <= 0) {
            return "00:00"
        }
        val seconds = duration.toInt()
        var minute = seconds / 60
        var hour: Int
        if (minute < 60) {
            val second = seconds % 60
            return unitFormat(minute) + ":" + unitFormat(second)
        } else {
            hour = minute / 60
            if (hour > 99)
                return "99:59:59"
            minute = minute % 60
            val second = (duration - hour * 3600 - minute * 60).toInt()
            return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
        }
    }

    /**
     * Pads 0 to 9 with a leading zero; all other values, negatives included, are printed as they
     * are.
     */
    private fun unitFormat(i: Int): String {
        var retStr: String? = null
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i)
        else
            retStr = "" + i
        return retStr
    }
}
