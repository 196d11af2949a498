/*
 * Flips the music button's selected state on each click, then asks the activity to update the
 * music panel.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import android.widget.LinearLayout
import com.garlaren.taxiu.R

/**
 * 点击音乐按钮切换面板
 */
internal class MusicToggleClickListener(private val activity: AvEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val llMusic = activity.findViewById<LinearLayout>(R.id.ll_music)
        // Stores the negation of the current state, so true becomes false and false becomes true.
        llMusic.isSelected = !activity.findViewById<LinearLayout>(R.id.ll_music).isSelected
        activity.updateMusicPanel()
    }
}
