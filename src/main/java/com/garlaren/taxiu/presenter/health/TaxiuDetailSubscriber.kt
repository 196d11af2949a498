/*
 * Turns the result of a collect request from ClassRoomPresenter into a success or error callback.
 * Only the code is read, and the TaxiuDetailBean payload is ignored.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuDetailBean

class TaxiuDetailSubscriber(private val presenter: ClassRoomPresenter, context: Context, showProgress: Boolean) : ApiSubscriber<BaseResult<TaxiuDetailBean>>(context, showProgress) {

    override fun onSuccess(result: BaseResult<TaxiuDetailBean>) {
        if (result.code == 0) {
            presenter.view?.onCollectSuccess()
        } else {
            presenter.view?.onCollectError(result.msg)
        }
    }

}
