/*
 * Wraps a synchronous scan of the host activity's songs as an Observable that emits the whole list
 * once and then completes.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import com.garlaren.taxiu.bean.av.Song
import com.garlaren.taxiu.utils.SongScanner
import rx.Observable
import rx.Subscriber

internal class LocalMusicOnSubscribe(private val fragment: AvLocalMusicFragment) : Observable.OnSubscribe<List<Song>> {
    override fun call(t: Subscriber<in List<Song>>) {
        t.onNext(SongScanner.loadSongs(fragment.mActivity))
        t.onCompleted()
    }
}
