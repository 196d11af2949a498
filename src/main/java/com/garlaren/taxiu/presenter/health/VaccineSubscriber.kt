/*
 * Handles vaccine submission replies with the same code branching as DewormSubscriber. It also
 * overrides onError to show a fixed error text when the request itself fails.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.HealthVaccineBean

internal class VaccineSubscriber(private val presenter: HealthPresenter) : ApiSubscriber<BaseResult<HealthVaccineBean>>() {

    override fun onError(e: Throwable?) {
        if (presenter.view != null)
            presenter.view!!.onFailure("连接服务器失败...")
    }

    override fun onSuccess(result: BaseResult<HealthVaccineBean>) {
        when (result.code) {
            // The four codes share one success path, and the view tells them apart by the code
            // argument; for example, 10001 arrives as showVaccine(data, 10001, msg).
            0, 10001, 10002, 10000 -> if (presenter.view != null)
                presenter.view!!.onVaccineResult(result.data, result.code, result.msg)
            else -> if (null != presenter.view)
                presenter.view!!.showToast(result.msg)
        }

    }
}
