/*
 * Forwards a tap on a music row to the adapter with the tapped view's id and the music info.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.av.AvMusicInfo
import com.garlaren.taxiu.ui.activity.av.AvMusicActivity

internal class AvMusicPlayClickListener(
        private val adapter: AvMusicAdapter,
        private val musicInfo: AvMusicInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Clicking the music that is already selected does nothing
        if (adapter.context is AvMusicActivity && adapter.context.mediaPath == musicInfo.path) return
        adapter.itemClick(v.id, musicInfo)
    }
}
