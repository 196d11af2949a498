/*
 * Extends MediaPlayer so callers can read the player's current state from status instead of
 * tracking it themselves. The init block registers the object as its own prepared, completion and
 * error listener. Those callbacks, and the overridden start, pause, stop and reset, update status
 * and then defer to the listeners set through the setM methods. Register listeners only through
 * those setM methods: calling setOnPreparedListener and its siblings directly would replace this
 * object as the listener, and status would stop following prepare and completion.
 */
package com.garlaren.taxiu.utils.av

import android.media.MediaPlayer

/**
 * 描述:MediaPlayer管理类
 */
class ManagedMediaPlayer : MediaPlayer(), MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * Changes only inside this class. setDataSource leaves it at IDLE, because no state lies
     * between IDLE and PREPARED.
     */
    var status: Status = Status.IDLE
        private set

    private var onCompletionListener: OnCompletionListener? = null
    private var onPreparedListener: OnPreparedListener? = null
    private var onErrorListener: OnErrorListener? = null

    init {
        setOnPreparedListener(this)
        setOnCompletionListener(this)
        setOnErrorListener(this)
    }

    override fun onCompletion(mp: MediaPlayer?) {
        status = Status.COMPLETED
        onCompletionListener?.onCompletion(mp)
    }

    /**
     * status is left unchanged here. Under MediaPlayer's contract, returning false makes the
     * player call onCompletion next, which sets COMPLETED; this also happens when no error
     * listener is set.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return onErrorListener?.onError(mp, what, extra) ?: false
    }

    override fun onPrepared(mp: MediaPlayer?) {
        status = Status.PREPARED
        onPreparedListener?.onPrepared(mp)
    }

    /**
     * Status is assigned only after super returns, so if the base call throws, for example
     * IllegalStateException in a wrong state, status keeps its previous value.
     */
    override fun pause() {
        super.pause()
        status = Status.PAUSED
    }


    override fun reset() {
        super.reset()
        status = Status.IDLE
    }

    override fun start() {
        super.start()
        status = Status.PLAYING
    }

    override fun stop() {
        super.stop()
        status = Status.STOPPED
    }

    fun setMOnPreparedListener(onPreparedListener: OnPreparedListener?) {
        this.onPreparedListener = onPreparedListener
    }

    fun setMOnCompletionListener(onCompletionListener: OnCompletionListener?) {
        this.onCompletionListener = onCompletionListener
    }

    fun setMOnErrorListener(onErrorListener: OnErrorListener?) {
        this.onErrorListener = onErrorListener
    }

    enum class Status {
        IDLE,
        PREPARED,
        PLAYING,
        PAUSED,
        STOPPED,
        COMPLETED
    }
}
