/*
 * Loads a product's detail configuration for the current user and passes it to ProductDetailView
 * through ProductDetailCallback. Until onInit sets the model, loadProductDetail sends nothing.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.bean.ProductDetailConfigBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class ProductDetailPresenter : BasePresenter<ProductDetailPresenter.ProductDetailView, ObservableRequest>() {
    override fun onInit() {
        model = ObservableRequest()
    }

    fun loadProductDetail(productId: String?, formId: String?) {
        model?.let {
            // productId and formId may be null and are passed to the service unchanged.
            val api = ApiClient.getService().getProductInfo(AppSettings.getUserId(), productId, formId)
            it.execute(api, ProductDetailCallback(this))
        }
    }

    interface ProductDetailView {
        fun showProductError(msg: String)
        fun showProductDetail(bean: ProductDetailConfigBean)
    }
}
