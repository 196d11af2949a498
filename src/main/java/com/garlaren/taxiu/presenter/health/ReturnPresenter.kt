/*
 * The refund request screen's presenter: the reasons (from ReturnReasonPresenter) and sending one
 * order item's refund with its reason, text and pictures.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ReturnOrderInfoBean
import com.garlaren.taxiu.platform.global.AppSettings

class ReturnPresenter : ReturnReasonPresenter() {

    interface ReturnView : ReasonView {
        fun showOrderInfo(info: ReturnOrderInfoBean)
        fun onSubmitted()
        fun onError(errMsg: String)
        fun onLoadError(errMsg: String)
        fun onFailure(errMsg: String)
    }

    /** One order item (productId is its order detail id); accepted is 1 refund only, 2 return goods. */
    fun submitReturn(orderId: Int, returnType: String, productId: String, accepted: String, reason: String,
                     question: String, pictures: String) {
        val returnView = view as? ReturnView ?: return
        model?.execute(ApiClient.getService().addRefund(AppSettings.getLoginUserId(), orderId, productId.trimEnd(',').toInt(), 0,
                accepted, reason, question, pictures), object : ApiSubscriber<BaseResult<String>>(context, true) {
            override fun onSuccess(result: BaseResult<String>) {
                if (result.code == 0) returnView.onSubmitted() else returnView.onFailure(result.msg)
            }

            override fun onError(e: Throwable?) {
                returnView.onError("连接服务器失败")
            }
        })
    }
}
