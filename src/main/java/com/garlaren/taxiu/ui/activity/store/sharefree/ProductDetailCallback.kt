/*
 * Handles the product model response on the product detail screen: a zero code stores the models
 * on the activity, then opens the confirmation dialog; otherwise it shows the server message.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ProductModelResult

/**
 * 获取商品型号后的响应
 */
class ProductDetailCallback(private val activity:ShareFreeProductDetailActivity, context: Context, load:Boolean)
    : ApiSubscriber<ProductModelResult>(context, load) {

    override fun onSuccess(result: ProductModelResult) {
        if (result.code == 0) {
            activity.productModel = result
            activity.showConfirmDialog()
        } else {
            activity.showErrorMessage(result.msg)
        }
    }
}
