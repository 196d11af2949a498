/*
 * Links CountDownTimer2 ticks to PayVerifyCodeActivity's countdown views, showing the remaining
 * time and swapping back to the resend button when time runs out.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.view.View;

import com.garlaren.taxiu.widget.CountDownTimer2;

class VerifyCountDownListener implements CountDownTimer2.TimerListener {
    final PayVerifyCodeActivity activity;

    VerifyCountDownListener(PayVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long remainTime) {
        // The cast applies before the division, and integer division drops the remainder; for
        // example 59500 shows as 59.
        activity.tvTimeDown.setText((int) remainTime / 1000 + "");
    }

    @Override
    public void onFinish() {
        // Shows the resend button and hides the countdown row, so the user can request a new code.
        activity.tvTimeDownSend.setVisibility(View.VISIBLE);
        activity.timeDownLayout.setVisibility(View.GONE);
    }
}
