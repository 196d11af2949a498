/*
 * Handles a login reply with three outcomes. Code 0 stores the login data and routes by STEP to
 * the pet stage screen or the view's onLoggedIn. Code 20000 hands the original kind and three values back
 * to the view's onLoginSuccess. Any other code shows the server message.
 */
package com.garlaren.taxiu.presenter

import android.app.Activity
import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.LoginBean
import com.garlaren.taxiu.ui.activity.account.PetStageActivity

/**
 * kind and the three values are held only so they can be returned unchanged on code 20000; nothing
 * else in this class reads them.
 */
class LoginRetrySubscriber(val presenter: AccountPresenter<*>,
                           val listener: AccountPresenter.LoginView,
                           val kind: Int,
                           val valueOne: String,
                           val valueTwo: String,
                           val valueThree: String,
                           context: Context,
                           showLoading: Boolean) : ApiSubscriber<BaseResult<LoginBean>>(context, showLoading) {
    override fun onSuccess(json: BaseResult<LoginBean>) {
        when (json.code) {
            0 -> {
                presenter.saveLoginBean(json.data)

                if (json.data.STEP == 0) {
                    // The cast requires presenter.context to be an Activity.
                    PetStageActivity.start(presenter.context as Activity, json.data)
                } else {
                    listener.onLoggedIn()
                }
            }
            // Nothing is saved on this path, and the reply's data is not read.
            20000 -> {
                listener.onLoginSuccess(kind, valueOne, valueTwo, valueThree)
            }
            else -> {
                listener.showToast(json.msg)
            }
        }
    }
}
