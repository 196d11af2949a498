/*
 * Reports the result of a block or unblock request from toggleBlacklist: code 0 calls
 * onBlacklistToggled with no data, and any other code passes the server message to
 * onBlacklistError.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UserBean

class BlacklistToggleSubscriber(private val owner: MinePresenter<*>, private val callback: MinePresenter.IOtherView, context: Context?, loadData: Boolean) : ApiSubscriber<BaseResult<UserBean>>(context, loadData) {

    override fun onSuccess(t: BaseResult<UserBean>) {
        if (0 == t.code) {
            callback.onBlacklistToggled()
        } else {
            callback.onBlacklistError(t.msg)
        }
    }
}
