/*
 * Reports the sign-in request to the view: the SCORE field of the returned data on code 0, or the
 * server message through showScoreError otherwise.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.SignInResuleBean

class SignInScoreCallback(private val mPresenter: SignInPresenter) : ApiSubscriber<BaseResult<SignInResuleBean>>() {
    override fun onSuccess(result: BaseResult<SignInResuleBean>) {
        if (result.code == 0) {
            mPresenter.view?.showScore(result.data.SCORE)
        } else {
            mPresenter.view?.showScoreError(result.msg)
        }
    }
}
