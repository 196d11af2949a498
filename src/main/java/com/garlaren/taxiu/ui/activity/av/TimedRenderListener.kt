/*
 * Render callback that forwards to the activity's fURenderer like EditRenderListener, but also
 * logs each frame's time in milliseconds and keeps the first frame's time until b() resets it.
 */
package com.garlaren.taxiu.ui.activity.av

import android.util.Log
import com.qiniu.pili.droid.shortvideo.t
import kotlin.math.ceil

/**
 * 渲染回调：记录首帧时间并输出 FaceU 帧时间日志
 */
class TimedRenderListener internal constructor(private val activity: AvEditActivity) : t {
    private var firstFrameMillis: Long = 0L

    override fun a() {
        activity.fURenderer.b()
    }

    override fun a(texId: Int, texWidth: Int, texHeight: Int, timestampNs: Long, matrix: FloatArray): Int {
        // Long division truncates before ceil is applied: 1,234,567,890 ns gives 1234 ms.
        val currentMillis = ceil((timestampNs / 1000000L).toDouble()).toLong()
        // Zero marks that no frame has been seen yet, so only the first frame after a reset sets
        // the value.
        if (firstFrameMillis == 0L) {
            firstFrameMillis = currentMillis
        }
        Log.d("FaceRender", "onDrawFrame: FaceU $currentMillis")
        return activity.fURenderer.a(texId, texWidth, texHeight, matrix)
    }

    override fun b() {
        // Reset here so the next frame after b() is recorded as the first one again.
        firstFrameMillis = 0L
        activity.fURenderer.c()
    }

    override fun a(width: Int, height: Int) {
    }
}
