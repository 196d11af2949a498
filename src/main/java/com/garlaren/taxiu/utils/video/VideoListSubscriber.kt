/*
 * Turns the outcome of the video list query into a status code for a plain callback: 0 with a
 * non-empty list, 2 when the list is null or empty, and 1 with null on error.
 */
package com.garlaren.taxiu.utils.video

import com.garlaren.taxiu.bean.VideoInfo
import rx.Subscriber

class VideoListSubscriber(private val callback: (Int, List<VideoInfo>?) -> Unit)
    : Subscriber<List<VideoInfo>>() {

    override fun onNext(videoInfos: List<VideoInfo>?) {
        if (null == videoInfos || videoInfos.isEmpty()) {
            callback(2, videoInfos)
        } else {
            callback(0, videoInfos)
        }

    }

    override fun onError(error: Throwable) {
        callback(1, null)
    }

    /**
     * Nothing is reported on completion; every result arrives through onNext or onError.
     */
    override fun onCompleted() {

    }
}
