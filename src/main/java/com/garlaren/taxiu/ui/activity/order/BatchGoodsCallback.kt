/*
 * Receives the product list for a batch return request and passes the whole result, which may be
 * null, to the activity for display.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBean

class BatchGoodsCallback internal constructor(private val activity: RequestReturnBatchGoodsActivity) : ApiSubscriber<BaseResult<List<ProductBean>>?>() {

    override fun onSuccess(result: BaseResult<List<ProductBean>>?) {
        activity.showProducts(result)
    }

}
