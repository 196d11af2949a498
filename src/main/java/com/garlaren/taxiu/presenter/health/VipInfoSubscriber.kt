/*
 * Delivers RechargePresenter's VIP info to its view. Code 0 shows the bean, while other codes and
 * stream errors both go to showVipError, using a fixed text for stream errors.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.VipRechargeInfoBean

class VipInfoSubscriber(private val presenter: RechargePresenter) : ApiSubscriber<BaseResult<VipRechargeInfoBean>>() {

    override fun onError(e: Throwable?) {
        presenter.view?.showVipError("连接服务器失败...")
    }

    override fun onSuccess(result: BaseResult<VipRechargeInfoBean>) {
        if (result.code == 0) {
            presenter.view?.showVipInfo(result.data)
        } else {
            presenter.view?.showVipError(result.msg)
        }
    }

}
