/*
 * When the player is prepared, it turns on looping, starts playback and schedules the activity's
 * update task on the last-frame view after the progress interval.
 */
package com.garlaren.taxiu.ui.activity.av

import android.media.MediaPlayer

/**
 * MediaPlayer 准备完成回调：开始循环播放并延时投递更新任务
 */
internal class PreparedListener(private val activity: AvShootActivity) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        activity.musicPlayer?.isLooping = true
        activity.musicPlayer?.start()
        // The task is posted to run later; if lastFrame is null, nothing is scheduled.
        activity.lastFrame?.postDelayed(activity.updateTask, activity.progressIntervalMs)
    }
}
