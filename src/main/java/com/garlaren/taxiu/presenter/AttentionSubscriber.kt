/*
 * Reports a follow toggle started by attention to IAttentionView.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

class AttentionSubscriber(private val owner: MinePresenter<*>, private val callback: MinePresenter.IAttentionView,
                          context: Context?, loadData: Boolean) : ApiSubscriber<BaseResult<Int>>(context, loadData) {

    override fun onSuccess(t: BaseResult<Int>) {
        if (0 == t.code) {
            // On code 0, both the server message and the Int in data are passed on, the Int as
            // status.
            callback.onSuccess(t.msg, t.data)
        } else {
            callback.onError(t.msg)
        }
    }

}
