/*
 * Render callback for the edit page that forwards to the activity's fURenderer: a() calls its b(),
 * b() calls its c(), and each frame goes to its a() with the timestamp dropped. The size callback
 * does nothing.
 */
package com.garlaren.taxiu.ui.activity.av

import com.qiniu.pili.droid.shortvideo.t

/**
 * 编辑页渲染回调：交给 FaceU 渲染器处理
 */
class EditRenderListener internal constructor(private val activity: AvEditActivity) : t {
    override fun a() {
        activity.fURenderer.b()
    }

    override fun a(texId: Int, texWidth: Int, texHeight: Int, timestampNs: Long, matrix: FloatArray): Int {
        // The renderer's result is returned unchanged.
        return activity.fURenderer.a(texId, texWidth, texHeight, matrix)
    }

    override fun b() {
        activity.fURenderer.c()
    }

    override fun a(width: Int, height: Int) {
    }
}
