/*
 * Reports whether clearing succeeded: showClearSuccess on code 0, or the server message otherwise.
 * The response data is never read.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductDetailBean

class ClearHistoryCallback(private val mPresenter: StoreSearchHistoryPresenter, context: Context, showLoading:Boolean) : ApiSubscriber<BaseResult<ProductDetailBean>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<ProductDetailBean>) {
        if (result.code == 0) {
            mPresenter.view?.showClearSuccess()
        } else {
            mPresenter.view?.showClearError(result.msg)
        }
    }
}
