/*
 * Turns the add-card response into showAddSuccess on code 0, or into showBankAddError with the
 * server message. Only the code and message are read, never the data.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BankTypeListBean
import com.garlaren.taxiu.bean.BaseResult

class BankCardAddCallback(private val mPresenter: BankCardPresenter, context: Context?, showLoading:Boolean) : ApiSubscriber<BaseResult<List<BankTypeListBean>>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<List<BankTypeListBean>>) {
        if (result.code == 0) {
            mPresenter.view?.showAddSuccess()
        } else {
            mPresenter.view?.showBankAddError(result.msg)
        }
    }
}
