/*
 * Drives the lost-password countdown: each tick shows the remaining seconds on both code views,
 * and on finish the activity restores them.
 */
package com.garlaren.taxiu.ui.activity.account

import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.CountdownTimer

class LostPwdCountdownCallback internal constructor(private val activity: LostPwdActivity) : CountdownTimer.TimeCountListener {

    override fun onTick(scounds: Long) {
        val tv_sms = activity.findViewById(R.id.tv_get_sms) as TextView
        // With 42 seconds left, both views read "42秒".
        tv_sms.text = "" + scounds + "秒"
        val tv_voice_code = activity.findViewById(R.id.tv_voice_code) as TextView
        tv_voice_code.text = "" + scounds + "秒"
    }

    override fun onFinish() {
        activity.resetCountdownViews()
    }
}
