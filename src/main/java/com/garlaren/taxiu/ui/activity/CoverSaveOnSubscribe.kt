/*
 * Rx source that writes the given bitmap to a fixed cover file name in the movie directory.
 * It emits that path once, then completes.
 */
package com.garlaren.taxiu.ui.activity

import android.graphics.Bitmap
import com.garlaren.jumpbox.jumpboxlibrary.utils.ImageUtils
import com.garlaren.taxiu.utils.av.AvConfig
import rx.Observable
import rx.Subscriber

class CoverSaveOnSubscribe(private val bitmap: Bitmap) : Observable.OnSubscribe<String> {

    override fun call(subscriber: Subscriber<in String>) {
        val coverPath: String = "${AvConfig.movieDir}taXiu_cover.png"
        ImageUtils.saveBitmap(bitmap, coverPath)
        subscriber.onNext(coverPath)
        subscriber.onCompleted()
    }

}
