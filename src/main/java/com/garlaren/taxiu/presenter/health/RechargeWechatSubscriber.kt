/*
 * Handles RechargePresenter's Wechat recharge reply. On code 0, data2 is cast to the WechatBean
 * parameters and data to the order id String, matching showWechatParams' parameter order. Other
 * codes go to showError.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ClassRoomResult
import com.garlaren.taxiu.bean.WechatBean

class RechargeWechatSubscriber(private val presenter: RechargePresenter, context: Context?, showProgress: Boolean) : ApiSubscriber<ClassRoomResult<WechatBean>>(context, showProgress) {

    override fun onSuccess(result: ClassRoomResult<WechatBean>) {
        if (result.code == 0) {
            presenter.view?.showWechatParams(result.data2 as WechatBean, result.data as String)
        } else {
            presenter.view?.showError(result.msg)
        }
    }

}
