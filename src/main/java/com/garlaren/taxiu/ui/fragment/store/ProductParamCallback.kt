/*
 * Shows the product's parameters, asked for from the bottom page of the product detail, in a
 * ProductParamDialog; a failed reply shows the server's message.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductParamBean
import com.garlaren.taxiu.widget.ProductParamDialog

internal class ProductParamCallback(private val fragment: ProductDetailBottomFragment, context: Context, showLoading: Boolean)
    : ApiSubscriber<BaseResult<List<ProductParamBean>>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<List<ProductParamBean>>) {
        if (result.code == 0) {
            val dialog = ProductParamDialog(fragment.mActivity)
            dialog.setParams(result.data ?: emptyList())
            dialog.show()
        } else {
            fragment.showErrorMessage(result.msg)
        }
    }
}
