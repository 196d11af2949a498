/*
 * Hands the result of a return-reason list request to the view of a ReturnReasonPresenter.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ReturnReasonBean

class ReturnReasonCallback(private val mPresenter: ReturnReasonPresenter,  context: Context, showLoading:Boolean):ApiSubscriber<BaseResult<List<ReturnReasonBean>>>(context,showLoading){
    override fun onSuccess(result: BaseResult<List<ReturnReasonBean>>) {
        // Only code 0 counts as success. If no view is attached, the safe calls drop the result.
        if (result.code == 0){
            mPresenter.view?.showReturnReasons(result.data)
        }else{
            mPresenter.view?.showErrorMessage(result.msg)
        }
    }
}
