/*
 * Handles the password-payment recharge reply. On code 0 the data slot is cast to String and shown
 * as a pay URL; otherwise the server msg goes to showError.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ClassRoomResult

class RechargeTokenSubscriber(private val presenter: RechargePresenter, context: Context?, showProgress: Boolean) : ApiSubscriber<ClassRoomResult<String>>(context, showProgress) {

    override fun onSuccess(result: ClassRoomResult<String>) {
        if (result.code == 0) {
            presenter.view?.showPayUrl(result.data as String)
        } else {
            presenter.view?.showError(result.msg)
        }
    }

}
