/*
 * On click, builds a recharge-success popup for the activity and attaches a dismiss listener, so
 * closing the popup also closes the activity.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.view.View
import com.garlaren.taxiu.widget.VipRechargeSuccessPopup

internal class ShowPopupClickListener(val activity: RechargeVipActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        VipRechargeSuccessPopup(activity).apply {
            setOnDismissListener(PaymentPopupDismissListener(this@ShowPopupClickListener))
        }.s()
    }
}
