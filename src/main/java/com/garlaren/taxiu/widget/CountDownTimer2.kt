/*
 * A countdown of whole minutes that reports each second left and the end to its TimerListener
 * (the resend-code timer of the pay-password screens).
 */
package com.garlaren.taxiu.widget

import android.os.CountDownTimer

class CountDownTimer2 private constructor(millis: Long) : CountDownTimer(millis, 1000) {

    interface TimerListener {
        fun onTick(remainTime: Long)

        fun onFinish()
    }

    private var timerListener: TimerListener? = null

    fun setTimerListener(listener: TimerListener?) {
        timerListener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        timerListener?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        timerListener?.onFinish()
    }

    companion object {
        @JvmStatic
        fun newInstance(minutes: Int) = CountDownTimer2(minutes * 60_000L)
    }
}
