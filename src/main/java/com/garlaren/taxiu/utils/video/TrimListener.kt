/*
 * Relays the trimmer's listener calls to a TrimCallback. Each overridden end method calls a() on
 * the trimmer, then reports cancel, success with the output path, or failure.
 */
package com.garlaren.taxiu.utils.video

import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer
import com.qiniu.pili.droid.shortvideo.v

internal class TrimListener(private val trimmer: PLShortVideoTrimmer, private val callback: TrimCallback) : v {


    override fun b() {
        trimmer.a()
        callback.onCancel()
    }

    override fun f(path: String) {
        trimmer.a()
        callback.onTrimSuccess(path)
    }

    override fun b(stats: Int) {
        trimmer.a()
        callback.onTrimFailed()
    }

    /**
     * Progress is ignored, so TrimCallback receives no progress updates.
     */
    override fun a(progress: Float) {
    }
}
