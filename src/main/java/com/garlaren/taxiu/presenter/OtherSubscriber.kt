/*
 * Reports the result of a follow or unfollow request from loadOther: code 0 calls
 * onAttentionSuccess with no data, and any other code passes the server message to
 * onAttentionError.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UserBean

class OtherSubscriber(private val owner: MinePresenter<*>, private val callback: MinePresenter.IOtherView, context: Context?, loadData: Boolean) : ApiSubscriber<BaseResult<UserBean>>(context, loadData) {

    override fun onSuccess(t: BaseResult<UserBean>) {
        if (0 == t.code) {
            callback.onAttentionSuccess()
        } else {
            callback.onAttentionError(t.msg)
        }
    }
}
