/*
 * Forwards a tap on a local song row to the adapter with the tapped view's id and the song.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.av.Song
import com.garlaren.taxiu.ui.activity.av.AvMusicActivity

internal class LocalMusicClickListener(
        private val adapter: AvLocalMusicAdapter,
        private val song: Song
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Clicking the song that is already selected does nothing
        if (adapter.context is AvMusicActivity && adapter.context.mediaPath == song.path) return
        // Also reached on every tap when the context is not an AvMusicActivity, since the check is
        // then skipped.
        adapter.itemClick(v.id, song)
    }
}
