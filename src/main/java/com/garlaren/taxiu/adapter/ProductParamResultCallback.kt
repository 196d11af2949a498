/*
 * Handles the API response for product parameters. On code 0 it opens a ProductParamDialog, filled
 * with the returned list, on the owning adapter's context. Any other code shows the response
 * message as a toast.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductParamBean
import com.garlaren.taxiu.widget.ProductParamDialog

class ProductParamResultCallback(
        private val owner: ShareFreeProductClickListener,
        context: Context ,
        flag: Boolean)
    : ApiSubscriber<Any?>(context, flag) {

    override fun onSuccess(t: Any?) {
        // The cast checks only BaseResult at runtime, because the List<ProductParamBean> type
        // argument is erased.
        handleResult(t as BaseResult<List<ProductParamBean>>)
    }

    protected fun handleResult(result: BaseResult<List<ProductParamBean>>) {
        if (result.code == 0) {
            var dialog = ProductParamDialog(owner.adapter.context)
            dialog.setParams(result.data)
            dialog.show()
        } else {
            ToastHelper.getInstance().show(owner.adapter.context, result.msg)
        }
    }
}
