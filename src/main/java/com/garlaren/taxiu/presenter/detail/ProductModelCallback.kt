/*
 * Handles the product model response for ShareFreePresenter: on code 0 it stores the result in
 * presenter.productModel, so later loadProduct calls reuse it, and then shows it; any other code
 * shows the server message.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ProductModelResult

class ProductModelCallback(private val presenter: ShareFreePresenter, context: Context, showLoading: Boolean) : ApiSubscriber<ProductModelResult>(context, showLoading) {
    override fun onSuccess(result: ProductModelResult) {
        if (result.code == 0) {
            presenter.productModel = result
            presenter.view?.showProductModel(presenter.productModel!!)
        } else {
            presenter.view?.showProductError(result.msg)
        }
    }
}
