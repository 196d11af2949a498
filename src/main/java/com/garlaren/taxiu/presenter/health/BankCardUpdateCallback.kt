/*
 * Turns the update-card response into showUpdateSuccess on code 0, or into showBankUpdateError
 * with the server message. context and showLoading go to ApiSubscriber unchanged.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BankTypeListBean
import com.garlaren.taxiu.bean.BaseResult

class BankCardUpdateCallback(private val mPresenter: BankCardPresenter, context: Context?, showLoading:Boolean) : ApiSubscriber<BaseResult<List<BankTypeListBean>>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<List<BankTypeListBean>>) {
        if (result.code == 0) {
            mPresenter.view?.showUpdateSuccess()
        } else {
            mPresenter.view?.showBankUpdateError(result.msg)
        }
    }
}
