/*
 * Unpacks the live info reply for ClassRoomPresenter.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ClassRoomResult

/**
 * 进入直播间
 */
class ClassRoomJoinObserver(private val presenter: ClassRoomPresenter, context: Context?, showLoading: Boolean)
    : ApiSubscriber<ClassRoomResult<String>>(context, showLoading) {
    override fun onSuccess(result: ClassRoomResult<String>) {
        if (result.code == 0) {
            // data is passed as liveId and data2 as liveToken; a non-zero code sends the server
            // msg to onEnterError.
            presenter.view?.onLiveInfoLoaded(result.data, result.data2)
        } else {
            presenter.view?.onEnterError(result.msg)
        }
    }

}
