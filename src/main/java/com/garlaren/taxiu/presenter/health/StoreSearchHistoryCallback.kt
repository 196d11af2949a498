/*
 * Shows the store search history on code 0, or the server message otherwise, through the
 * presenter's view.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.StoreSearchHistroyBean

class StoreSearchHistoryCallback(private val mPresenter: StoreSearchHistoryPresenter) : ApiSubscriber<StoreSearchHistroyBean>() {
    // reports the failure to the view
    override fun onError(e: Throwable?) {
        mPresenter.view?.showHistoryError(e?.message ?: "")
    }

    override fun onSuccess(result: StoreSearchHistroyBean) {
        if (result.code == 0) {
            // The response bean carries its own code and msg and is passed to the view whole.
            mPresenter.view?.showSearchHistory(result)
        } else {
            mPresenter.view?.showHistoryError(result.msg)
        }
    }
}
