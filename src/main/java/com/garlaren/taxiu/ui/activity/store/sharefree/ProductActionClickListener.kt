/*
 * On click, reads the product id from the activity and requests that product's models through the
 * activity's static helper.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View

/**
 * 点击后请求商品型号
 */
class ProductActionClickListener(private val activity: ShareFreeProductDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.requestProductModel(activity.mProductId)
    }
}
