/*
 * Turns a bank-type list response into presenter state and a view update, or a view error when
 * code is not 0.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BankTypeListBean
import com.garlaren.taxiu.bean.BaseResult

class BankListObserver(private val presenter: BankCardPresenter, context: Context?, showLoading: Boolean)
    : ApiSubscriber<BaseResult<List<BankTypeListBean>>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<List<BankTypeListBean>>) {
        if (result.code == 0) {
            // Stored on the presenter first, so the list is kept even if getView() is null.
            BankCardPresenter.setBankTypes(presenter, result.data)
            presenter.view?.showBankTypes(result.data)
        } else {
            presenter.view?.showBankCardError(result.msg)
        }
    }

}
