/*
 * Delivers the combined sign-in result to the view of the SignInPresenter.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.SignInBean

class SignInCallback(private val mPresenter: SignInPresenter) : ApiSubscriber<BaseResult<SignInBean>>() {
    /**
     * Any transport failure shows one fixed message instead of the exception's text.
     */
    override fun onError(e: Throwable?) {
        mPresenter.view?.showErrorMessage("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<SignInBean>) {
        if (result.code == 0) {
            mPresenter.view?.showSignInInfo(result.data)
        } else {
            mPresenter.view?.showErrorMessage(result.msg)
        }
    }
}
