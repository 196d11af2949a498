/*
 * Sends one bank card's detail to the view on code 0, or the server message to
 * showBankDetailError. context and showLoading pass to ApiSubscriber unchanged.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BankCardBean
import com.garlaren.taxiu.bean.BaseResult

class BankCardDetailCallback(private val mPresenter: BankCardPresenter, context: Context?, showLoading:Boolean) : ApiSubscriber<BaseResult<BankCardBean>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<BankCardBean>) {
        if (result.code == 0) {
            mPresenter.view?.showBankCard(result.data)
        } else {
            mPresenter.view?.showBankDetailError(result.msg)
        }
    }
}
