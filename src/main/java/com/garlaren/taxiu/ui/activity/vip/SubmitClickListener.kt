/*
 * Validates the recharge form and then starts payment. The checks run in order: the agreement box,
 * then an amount from the preset selection or the custom field, then the renew flag. The results
 * are written to the activity's ruleId, remark and couponCode before the code dispatches on the
 * chosen pay type.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.VipRechargeMoneyAdapter
import com.garlaren.taxiu.bean.VipRechargeInfoBean
import com.garlaren.taxiu.widget.ChoosePayTypeLayout

internal class SubmitClickListener(
        private val activity: RechargeVipActivity,
        private val adapter: VipRechargeMoneyAdapter,
        private val bean: VipRechargeInfoBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!activity.findViewById<CheckBox>(R.id.cb_recharge_agent).isChecked) {
            activity.showErrorMessage("请先阅读会员服务条款")
            return
        }
        // ruleId is overwritten only when a preset is selected; otherwise it keeps the value the
        // activity already held.
        val checkedItem = adapter.selectedPosition
        if (checkedItem >= 0) {
            activity.ruleId = bean.RULE_LIST[checkedItem].RULE_ID
        }
        val customRechargeValue = activity.findViewById<EditText>(R.id.et_custom_recharge)
                .text.toString().trim()
        activity.remark = customRechargeValue
        // Rejects only when there is neither a rule nor a positive custom amount. For example,
        // ruleId 0 with remark "30" passes.
        if (activity.ruleId == 0 && (TextUtils.isEmpty(activity.remark) || Integer.parseInt(activity.remark) <= 0)) {
            activity.showErrorMessage("请选择充值金额或自定义金额")
            return
        }
        // "1" when renewal is offered and chosen, otherwise "2"
        activity.couponCode = if (bean.SHOW != 0 && activity.findViewById<CheckBox>(R.id.cb_renew).isChecked) {
            "1"
        } else {
            "2"
        }
        // Types 1 and 2 request an order through the presenter, 3 and 5 go to beginPay, and any
        // other value does nothing.
        when (activity.findViewById<ChoosePayTypeLayout>(R.id.choose_pay_type_layout).payType) {
            1 -> activity.presenter?.requestRechargeOrder(activity.ruleId,
                    activity.couponCode, activity.remark)
            2 -> activity.presenter?.requestWechatRecharge(activity.ruleId,
                    activity.couponCode, activity.remark)
            3 -> activity.beginPay(3)
            5 -> activity.beginPay(5)
        }
    }
}
