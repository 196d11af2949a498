/*
 * Forwards a tap to the music adapter with the tapped view's id and the row's music info.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.av.AvMusicInfo

internal class AvMusicClickListener(
        private val adapter: AvMusicAdapter,
        private val musicInfo: AvMusicInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.itemClick(v.id, musicInfo)
    }
}
