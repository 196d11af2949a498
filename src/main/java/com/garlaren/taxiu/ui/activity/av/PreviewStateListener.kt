/*
 * Filter callbacks for the preview surface. onDrawFrame passes the raw frame stored by
 * FrameDataCallback to the renderer's b() and returns the texture id it yields. With no stored
 * frame, the incoming texture passes through unchanged.
 */
package com.garlaren.taxiu.ui.activity.av

import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener

class PreviewStateListener(private val activity: AvShootActivity) : PLVideoFilterListener {

    override fun onSurfaceChanged(width: Int, height: Int) {
        LogUtils.log("tag", "onSurfaceChanged" + ",width:" + width + ",height:" + height)
    }

    override fun b() {
        AvShootActivity.getFilterRenderer(activity).c()
    }

    /**
     * Clearing the stored frame after the renderer call makes later onDrawFrame calls return the
     * incoming texture until a new frame arrives.
     */
    override fun a() {
        AvShootActivity.getFilterRenderer(activity).b()
        AvShootActivity.setLastFrame(activity, null)
    }

    override fun onDrawFrame(textureId: Int, width: Int, height: Int, timestamp: Long, transformMatrix: FloatArray): Int {
        return if (AvShootActivity.getLastFrame(activity) != null) {
            AvShootActivity.getFilterRenderer(activity).b(AvShootActivity.getLastFrame(activity), textureId, width, height)
        } else textureId
    }

}
