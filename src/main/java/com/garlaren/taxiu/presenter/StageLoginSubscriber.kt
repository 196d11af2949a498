/*
 * Handles a successful login reply by storing the LoginBean and then choosing between the pet
 * stage screen and the login view's onLoggedIn, based on the returned STEP. Failed
 * replies show the server message.
 */
package com.garlaren.taxiu.presenter

import android.app.Activity
import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.LoginBean
import com.garlaren.taxiu.ui.activity.account.PetStageActivity

class StageLoginSubscriber(val presenter: AccountPresenter<*>,
                           val listener: AccountPresenter.LoginView,
                           context: Context,
                           showLoading: Boolean) : ApiSubscriber<BaseResult<LoginBean>>(context, showLoading) {
    override fun onSuccess(json: BaseResult<LoginBean>) {
        if (json.code == 0) {
            presenter.saveLoginBean(json.data)

            // A STEP of 0 opens PetStageActivity with the same bean. Any other STEP, for example
            // 1, only calls onLoggedIn.
            if (json.data.STEP == 0) {
                // The cast needs presenter.context to be an Activity; any other Context throws
                // ClassCastException.
                PetStageActivity.start(presenter.context as Activity, json.data)
            } else {
                listener.onLoggedIn()
            }
        } else {
            listener.showToast(json.msg)
        }
    }
}
