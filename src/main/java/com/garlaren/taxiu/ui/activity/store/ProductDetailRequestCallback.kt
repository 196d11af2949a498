/*
 * Handles the product model response for ProductDetailActivity. A code of 0 stores the result on
 * the activity and shows the model at the index given when this callback was built. Any other code
 * shows the server's message.
 */
package com.garlaren.taxiu.ui.activity.store

import android.content.Context

import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.api.ApiSubscriber

class ProductDetailRequestCallback(
    private val activity: ProductDetailActivity, private val targetIndex: Int,
    context: Context, isShowProgress: Boolean
) : ApiSubscriber<ProductModelResult>(context, isShowProgress) {

    override fun onSuccess(result: ProductModelResult) {
        if (result.code == 0) {
            activity.mProductModelResult = result
            activity.showProductModel(targetIndex)
        } else {
            activity.showErrorMessage(result.msg)
        }
    }
}
