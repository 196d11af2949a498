/*
 * Clears the selected music item, then reapplies volumes and updates the music panel, both of
 * which run with musicItem already null.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

/**
 * 清除已选音乐并刷新音量与音乐面板
 */
internal class ResetFilterClickListener(private val activity: AvEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.musicItem = null
        activity.applyVolumes()
        activity.updateMusicPanel()
    }
}
