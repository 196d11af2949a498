/*
 * Drives sign-in: one method fetches the user's sign-in info and day list together, and the other
 * performs the sign-in. Both run on the ObservableRequest set in onInit. Their callbacks report
 * back through SignInView.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.bean.SignInBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

import rx.Observable

/**
 * 签到
 */
class SignInPresenter : BasePresenter<SignInPresenter.SignInView, ObservableRequest>() {

    override fun onInit() {
        model = ObservableRequest()
    }

    fun loadSignInStatus() {
        // zip waits for both responses, and SignInCombiner folds them into one BaseResult, so the
        // view gets either one update or one error.
        val api = Observable.zip(
                ApiClient.getService().getSignInInfo(AppSettings.getUserId()),
                ApiClient.getService().getSignInDayList(AppSettings.getUserId()),
                SignInCombiner)
        // If onInit has not set the model, the safe call sends nothing.
        model?.execute(api, SignInCallback(this))
    }

    fun loadSignInScore() {
        model?.let {
            val api = ApiClient.getService().signIn(AppSettings.getLoginUserId())
            it.execute(api, SignInScoreCallback(this))
        }
    }

    interface SignInView{
        fun showSignInInfo(info:SignInBean)
        fun showErrorMessage(msg:String)
        fun showScore(scoreBean: Int)
        fun showScoreError(msg: String)
    }
}
