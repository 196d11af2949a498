/*
 * Turns a deworming submission reply into a HealthView call. Codes 0, 10000, 10001 and 10002 show
 * the returned record with its code and message; any other code shows the message as an error.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.HealthDewormBean

internal class DewormSubscriber(private val presenter: HealthPresenter) : ApiSubscriber<BaseResult<HealthDewormBean>>() {

    override fun onSuccess(result: BaseResult<HealthDewormBean>) {
        when (result.code) {
            0, 10001, 10002, 10000 -> if (presenter.view != null)
                presenter.view!!.onDewormResult(result.data, result.code, result.msg)
            else -> if (null != presenter.view)
                presenter.view!!.showToast(result.msg)
        }

    }
}
