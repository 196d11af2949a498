/*
 * Sends the collect request for the shown product on tap. After the login check it calls
 * collectProduct with the user id, product id and product name, and applies the shared scheduler
 * transform. It then subscribes a ProductDetailCollectCallback that shows progress and receives
 * this listener.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings

internal class ProductDetailCollectClickListener(val activity: ProductDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (!AppSettings.requireLogin()) {
            return
        }
        ApiClient.getService().collectProduct(
            AppSettings.getLoginUserId(),
            activity.mProductId, activity.mProductName
        ).compose(SchedulerTransformers.applySchedulers())
            .subscribe(ProductDetailCollectCallback(this, activity, true))
    }
}
