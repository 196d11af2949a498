/*
 * Fetches one group-buy order's detail for a view. onInit creates the ObservableRequest model,
 * loadOrderDetail sends the request through it, and GroupOrderDetailCallback routes the outcome
 * back to the view.
 */
package com.garlaren.taxiu.presenter.detail

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.GroupOrderDetailBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class GroupOrderDetailPresenter : BasePresenter<GroupOrderDetailPresenter.GroupOrderDetailView, ObservableRequest>() {


    public override fun onInit() {
        model = ObservableRequest()
    }

    fun loadOrderDetail(orderId: Int) {
        // Nothing is sent while onInit has not yet set the model.
        model?.let {
            val call = ApiClient.getService().getGroupOrderDetail(AppSettings.getUserId(), orderId)
            it.execute(call, GroupOrderDetailCallback(this))
        }
    }

    interface GroupOrderDetailView {
        fun showError(msg: String)
        fun showGroupOrderDetail(detail: GroupOrderDetailBean)
    }
}
