/*
 * When clicked, opens MyIntegralActivity from the sign-in screen and leaves the sign-in screen on
 * the back stack.
 */
package com.garlaren.taxiu.ui.activity

import android.content.Intent
import android.view.View
import com.garlaren.taxiu.ui.activity.coupon.MyIntegralActivity

class IntegralClickListener(private val activity: SignInActivity): View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, MyIntegralActivity::class.java))
    }

}
