/*
 * Counts down for PosterActivity, writes the remaining seconds into its mTextView on each tick, and
 * calls goToMain when time runs out.
 */
package com.garlaren.taxiu

import android.os.CountDownTimer

/**
 * Purpose:倒计时
 */

class PosterCountDownTimer : CountDownTimer {
    private val activity: PosterActivity

    constructor(activity: PosterActivity, millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval) {
        this.activity = activity
    }

    override fun onFinish() {
        activity.goToMain()
    }

    override fun onTick(l: Long) {
        // Integer division truncates, so 2999 ms remaining shows as 2.
        activity.mTextView.text = "" + l / 1000
    }


}
