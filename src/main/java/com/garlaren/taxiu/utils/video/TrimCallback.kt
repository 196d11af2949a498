/*
 * The outcome of VideoUtils.trimVideo: the trim started, wrote its output to path, failed, or was
 * cancelled.
 */
package com.garlaren.taxiu.utils.video

interface TrimCallback {
    fun onTrimStart()

    fun onTrimSuccess(path: String)

    fun onTrimFailed()

    fun onCancel()
}
