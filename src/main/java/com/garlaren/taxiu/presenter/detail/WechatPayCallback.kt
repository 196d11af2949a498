/*
 * Reports the WeChat pay request through OrderDetailPresenter's view: code 0 hands the returned
 * WechatBean to showWechatPay, and any other code passes the server message to showError.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.WechatBean

class WechatPayCallback(private val presenter: OrderDetailPresenter, context: Context, showLoading: Boolean) : ApiSubscriber<BaseResult<WechatBean>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<WechatBean>) {
        if (result.code == 0) {
            presenter.view?.showWechatPay(result.data)
        } else {
            presenter.view?.showError(result.msg)
        }
    }
}
