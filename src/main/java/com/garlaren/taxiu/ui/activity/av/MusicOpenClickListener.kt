/*
 * Click handler that launches AvMusicActivity from the edit activity's activity context.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

/**
 * 打开音乐选择页
 */
internal class MusicOpenClickListener(private val activity: AvEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AvMusicActivity.launch(activity.activity)
    }
}
