/*
 * Drives the register screen's countdown: each tick writes the remaining seconds onto both code
 * buttons, and the end hands control back to RegisterActivity.
 */
package com.garlaren.taxiu.ui.activity.account

import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.CountdownTimer

/**
 * 注册界面 - 获取验证码倒计时监听器
 */
class CountDownListener(private val activity: RegisterActivity) : CountdownTimer.TimeCountListener {

    override fun onTick(seconds: Long) {
        // For seconds = 59, both buttons read "59秒".
        activity.findViewById<TextView>(R.id.tv_get_sms).text = "${seconds}秒"
        activity.findViewById<TextView>(R.id.tv_voice_code).text = "${seconds}秒"
    }

    override fun onFinish() {
        activity.onCountdownFinished()
    }
}
