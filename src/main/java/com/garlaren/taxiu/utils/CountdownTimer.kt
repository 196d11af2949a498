/*
 * Counts down once per second on the main thread from remainingSeconds, calling onTick with each
 * remaining value and onFinish on reaching zero. start() replaces any running count, and cancel()
 * stops it without calling onFinish.
 */
package com.garlaren.taxiu.utils

import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * RxJava版本的倒计时工具类
 */
class CountdownTimer {
    /**
     * Start value. The interval emits 0 at once and then once per second, so ticks run from 60
     * down to 1, and the 0 emitted at 60 s finishes the count.
     */
    private var remainingSeconds = 60
    private var listener: TimeCountListener? = null
    private var subscription: Subscriber<Long>? = null

    companion object {
        fun create() = CountdownTimer()
    }

    fun start() {
        subscription?.unsubscribe()

        subscription = object : Subscriber<Long>() {
            override fun onCompleted() {
                // Unsubscribing first stops the interval, so no further values arrive after
                // onFinish.
                unsubscribe()
                listener?.onFinish()
            }

            override fun onNext(t: Long) {
                if (t <= 0) {
                    onCompleted()
                } else {
                    listener?.onTick(t)
                }
            }

            override fun onError(e: Throwable) {}
        }

        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .map { remainingSeconds - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscription)
    }

    fun cancel() {
        subscription?.unsubscribe()
    }

    /**
     * Returns this so the listener call can be chained after create().
     */
    fun setTimeCountListener(callback: TimeCountListener): CountdownTimer {
        this.listener = callback
        return this
    }

    interface TimeCountListener {
        fun onTick(seconds: Long)
        fun onFinish()
    }
}
