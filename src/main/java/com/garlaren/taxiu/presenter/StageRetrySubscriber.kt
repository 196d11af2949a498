/*
 * Handles the phone-login reply. On code 0 it stores the LoginBean, then opens the pet stage
 * screen when STEP is 0 or otherwise tells the view the login is complete. Other codes show the
 * server message.
 */
package com.garlaren.taxiu.presenter

import android.app.Activity
import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.LoginBean
import com.garlaren.taxiu.ui.activity.account.PetStageActivity

class StageRetrySubscriber(val presenter: AccountPresenter<*>,
                           val listener: AccountPresenter.PhoneLoginView,
                           context: Context,
                           showLoading: Boolean) : ApiSubscriber<BaseResult<LoginBean>>(context, showLoading) {

    override fun onSuccess(json: BaseResult<LoginBean>) {
        if (json.code == 0) {
            // The data is stored first, so it is already saved whichever branch runs next.
            presenter.saveLoginBean(json.data)

            if (json.data.STEP == 0) {
                // This fails with ClassCastException unless presenter.context is an Activity.
                PetStageActivity.start(presenter.context as Activity, json.data)
            } else {
                listener.onLoginComplete()
            }
        } else {
            listener.showToast(json.msg)
        }
    }
}
