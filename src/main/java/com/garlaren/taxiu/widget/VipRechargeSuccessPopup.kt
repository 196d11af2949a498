/*
 * Extends j: f passes the recharge-success layout id to a, h passes tv_close to b, and p and b
 * return null.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.garlaren.taxiu.R
import razerdp.basepopup.j

class VipRechargeSuccessPopup(context: Context?) : j(context) {

    override fun p(): Animation? {
        return null
    }

    override fun b(): View? {
        return null
    }

    override fun f(): View {
        return a(R.layout.layout_recharge_vip_success)
    }

    override fun h(): View {
        return b(R.id.tv_close)
    }
}
