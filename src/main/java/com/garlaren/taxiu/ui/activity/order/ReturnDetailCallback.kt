/*
 * Handles the return detail response. On code 0 it builds the goods adapter from DETAIL_LIST,
 * attaches it to the swipe_target list and shows the detail. Any other code shows the server
 * message, and a thrown error shows the load-error view.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ReturnGoodsPageAdapter
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ReturnDetailBean
import com.garlaren.taxiu.widget.CartRecyclerView

class ReturnDetailCallback internal constructor(private val activity: ReturnDetailActivity) : ApiSubscriber<BaseResult<ReturnDetailBean>>() {

    override fun onSuccess(result: BaseResult<ReturnDetailBean>) {
        if (result.code == 0) {
            // The adapter is stored in the activity's field, and that same instance is attached to
            // the list on the next line.
            activity.goodsPageAdapter = ReturnGoodsPageAdapter(activity, result.data.DETAIL_LIST, 2)  // 商品列表适配器
            activity.findViewById<CartRecyclerView>(R.id.swipe_target).adapter = activity.goodsPageAdapter
            activity.showContent()

            activity.loadReturnDetailSuccess(result.data)
        } else {
            activity.showErrorView(result.msg)
        }
    }

    /**
     * Failures raised as Throwable go to showLoadError rather than to the message path used for
     * non-zero codes.
     */
    override fun onError(e: Throwable?) {
        activity.showLoadError()
    }

}
