/*
 * Handles the share-free form submission result: code 0 passes the returned count to showCount,
 * any other code passes the server message to showFormError.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

class ShareFreeCountCallback(private val presenter: ShareFreePresenter, context: Context, showLoading: Boolean) : ApiSubscriber<BaseResult<Int>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<Int>) {
        if (result.code == 0) {
            presenter.view?.showCount(result.data)
        } else {
            presenter.view?.showFormError(result.msg)
        }
    }
}
