/*
 * Feeds classroom detail into ClassRoomView, showing the data on code 0 and the server msg
 * otherwise.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ClassRoomBean

/**
 * 用于详情
 */
class ClassRoomInfoObserver(private val presenter: ClassRoomPresenter) : ApiSubscriber<BaseResult<ClassRoomBean>>() {

    /**
     * Errors raised instead of a returned code also end in onInfoError, with fixed text, so the
     * view handles one error path.
     */
    override fun onError(e: Throwable?) {
        presenter.view?.onInfoError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<ClassRoomBean>) {
        if (result.code == 0) {
            presenter.view?.showClassRoomInfo(result.data)
        } else {
            presenter.view?.onInfoError(result.msg)
        }
    }
}
