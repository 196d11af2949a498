/*
 * Passes the product detail response straight to the view. The bean carries its own code and msg,
 * so on code 0 it is shown whole.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ProductDetailConfigBean

class ProductDetailCallback(private val mPresenter: ProductDetailPresenter) : ApiSubscriber<ProductDetailConfigBean>() {
    override fun onError(e: Throwable?) {
        mPresenter.view?.showProductError("连接服务器失败")
    }

    override fun onSuccess(result: ProductDetailConfigBean) {
        if (result.code == 0) {
            mPresenter.view?.showProductDetail(result)
        } else {
            mPresenter.view?.showProductError(result.msg)
        }
    }
}
