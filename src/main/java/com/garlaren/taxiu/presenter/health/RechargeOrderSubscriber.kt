/*
 * Reports the outcome of RechargePresenter's order request. On code 0 it passes data2 as the order
 * id and data as the sign, the reverse of their field order.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ClassRoomResult

class RechargeOrderSubscriber(private val presenter: RechargePresenter, context: Context?, showProgress: Boolean) : ApiSubscriber<ClassRoomResult<String>>(context, showProgress) {

    override fun onSuccess(result: ClassRoomResult<String>) {
        if (result.code == 0) {
            presenter.view?.showPayOrder(result.data2 as String, result.data as String)
        } else {
            presenter.view?.showError(result.msg)
        }
    }

}
