/*
 * On click, adds one unit of this product, by PRODUCT_ID and FORM_ID, to the logged-in user's
 * cart.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings

class NewProductClickListener2(internal val adapter: NewProductAdapter, private val bean: ProductBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When requireLogin returns false, the click does nothing and no request is sent.
        if (!AppSettings.requireLogin()) return
        ApiClient.getService().addToCart(AppSettings.getLoginUserId(), bean.PRODUCT_ID, bean.FORM_ID, 1)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(AddToCartCallback(this, adapter.context, true))
    }
}
