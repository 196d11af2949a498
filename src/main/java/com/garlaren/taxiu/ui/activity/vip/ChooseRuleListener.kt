/*
 * When a preset amount is picked, empties the custom amount field so that only one source of the
 * amount stays active. It then shows the chosen rule's price on the confirm button. A negative
 * position means nothing is picked and sends null instead.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.widget.EditText

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.SingleChooseAdapte
import com.garlaren.taxiu.bean.VipRechargeInfoBean

internal class ChooseRuleListener(
        private val activity: RechargeVipActivity,
        private val bean: VipRechargeInfoBean
) : SingleChooseAdapte.OnChooseListener {

    override fun onItemChosen(position: Int) {
        activity.findViewById<EditText>(R.id.et_custom_recharge).setText("")
        activity.updateConfirmButton(if (position < 0) null else bean.RULE_LIST[position].PRICE)
    }
}
