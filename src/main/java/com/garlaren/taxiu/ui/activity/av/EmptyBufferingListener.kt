/*
 * Singleton buffering listener that ignores every buffering update, for callers that must supply
 * one.
 */
package com.garlaren.taxiu.ui.activity.av

import android.media.MediaPlayer

/**
 * 空的缓冲更新回调
 */
internal object EmptyBufferingListener : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    }
}
