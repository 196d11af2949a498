/*
 * Handles the loaded return-order details by building a ReturnGoodsPageAdapter from the order's
 * DETAIL_LIST, storing it on the activity, attaching it to the swipe_target list and showing the
 * order info.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ReturnGoodsPageAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ReturnOrderInfoBean
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.widget.CartRecyclerView

class ReturnOrderInfoCallback(private val activity: RequestReturnBatchActivity) : ApiSubscriber<BaseResult<ReturnOrderInfoBean>>() {

  override fun onSuccess(result: BaseResult<ReturnOrderInfoBean>?) {
    // result is force-unwrapped, so a null result throws here. The adapter is stored before it is
    // read back for the list.
    activity.pageAdapter = ReturnGoodsPageAdapter(activity, result!!.data.DETAIL_LIST, 1)
    activity.findViewById<CartRecyclerView>(R.id.swipe_target).setAdapter(activity.pageAdapter)
    activity.showOrderInfo(result!!.data)
  }
}
