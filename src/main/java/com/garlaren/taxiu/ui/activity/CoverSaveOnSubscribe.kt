/*
 * Rx source that writes the given bitmap to a fixed cover file name in the video trim directory.
 * It emits that path once, then completes.
 */
package com.garlaren.taxiu.ui.activity

import android.graphics.Bitmap
import com.garlaren.jumpbox.jumpboxlibrary.utils.ImageUtils
import com.garlaren.taxiu.utils.video.VideoUtils
import rx.Observable
import rx.Subscriber

class CoverSaveOnSubscribe(private val bitmap: Bitmap) : Observable.OnSubscribe<String> {

    override fun call(subscriber: Subscriber<in String>) {
        val coverPath: String = "${VideoUtils.getTrimPath()}/taXiu_cover.png"
        ImageUtils.saveBitmap(bitmap, coverPath)
        subscriber.onNext(coverPath)
        subscriber.onCompleted()
    }

}
