/*
 * Handles RxDownload3 events for one AvMusicInfo. On a Q event it dismisses the dialog and starts
 * playback of info.path, but only if the local file exists. On an f event it dismisses the dialog,
 * prints the stack trace of event.h() and shows a failed-to-load-music message. Other events are
 * ignored.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils
import com.garlaren.taxiu.bean.av.AvMusicInfo
import io.reactivex.functions.Consumer
import zlc.season.rxdownload3.core.P
import zlc.season.rxdownload3.core.Q

internal class MusicDownloadConsumer(private val owner: AvMusicFragment, private val info: AvMusicInfo) : Consumer<P> {
    override fun accept(event: P) {
        when (event) {
            is Q -> {
                DialogUtils.dismiss()
                if (info.localMusicIsExist()) {
                    owner.playTrack(info.MUSIC_ID, info.path)
                }
            }
            is  zlc.season.rxdownload3.core.f -> {
                DialogUtils.dismiss()
                event.h().printStackTrace()
                owner.showErrorMessage("加载音乐失败!")
            }

        }
    }
}
