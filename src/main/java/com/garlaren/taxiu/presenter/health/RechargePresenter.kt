/*
 * Starts VIP recharge requests for the logged-in user and pairs each with a subscriber that
 * reports back to RechargeView. All calls go through the model set in onInit, and before that the
 * safe calls on model do nothing. Password payment passes its own payType and pwd. The Wechat
 * request fixes type 2, and the order request fixes type 1; both send an empty password.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.VipRechargeInfoBean
import com.garlaren.taxiu.bean.WechatBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class RechargePresenter : BasePresenter<RechargePresenter.RechargeView, ObservableRequest>() {

    interface RechargeView {
        fun showError(errorMsg: String)

        fun showPayUrl(url: String)

        fun showWechatParams(data: WechatBean, orderId: String)

        fun showVipInfo(data: VipRechargeInfoBean)

        fun showPayOrder(orderId: String, sign: String)

        /**
         * Used only by the VIP info load; every payment request reports failures through
         * showError.
         */
        fun showVipError(errorMsg: String)
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    fun loadVipInfo() {
        model?.execute(ApiClient.getService().getVipRechargeInfo(AppSettings.getLoginUserId()), VipInfoSubscriber(this))
    }

    fun payWithPassword(ruleId: Int, categoryId: String, payType: Int, price: String, pwd: String) {
        // A nonzero ruleId sends price "0" instead of the amount. For example, ruleId 3 with price
        // "50" sends "0", while ruleId 0 with price "50" sends "50".
        model?.execute(ApiClient.getService().openVipByBalance(AppSettings.getLoginUserId(), categoryId, payType, if (ruleId != 0) "0" else price, ruleId, pwd), RechargeTokenSubscriber(this, context, true))
    }

    fun requestWechatRecharge(ruleId: Int, categoryId: String, price: String) {
        model?.execute(ApiClient.getService().openVipByWechat(AppSettings.getLoginUserId(), categoryId, 2, if (ruleId != 0) "0" else price, ruleId, ""), RechargeWechatSubscriber(this, context, true))
    }

    fun requestRechargeOrder(ruleId: Int, categoryId: String, price: String) {
        model?.execute(ApiClient.getService().openVipByBalance(AppSettings.getLoginUserId(), categoryId, 1, if (ruleId != 0) "0" else price, ruleId, ""), RechargeOrderSubscriber(this, context, true))
    }

}
