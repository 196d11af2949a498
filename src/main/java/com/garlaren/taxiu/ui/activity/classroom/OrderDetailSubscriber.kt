/*
 * Handles the order-detail response for the owned classroom screen. A thrown error shows the
 * load-error view, code 0 binds the returned data, and any other code shows the server message.
 */
package com.garlaren.taxiu.ui.activity.classroom

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ClassRoomOrderDetailBean

class OrderDetailSubscriber(private val activity: OwnedClassRoomActivity) : ApiSubscriber<BaseResult<ClassRoomOrderDetailBean>>() {
    override fun onError(t: Throwable?) {
        activity.showLoadError()
    }

    override fun onSuccess(t: BaseResult<ClassRoomOrderDetailBean>) {
        if (t.code == 0) {
            val data = t.data
            activity.bindOrderDetail(data)
            activity.showContent()
        } else activity.showErrorView(t.msg)
    }
}
