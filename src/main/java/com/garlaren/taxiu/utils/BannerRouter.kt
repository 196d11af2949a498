/*
 * Opens what a banner points to: CATEGORY 2 opens the product page of PRODUCT_ID/FORM_ID, any
 * other banner with a URL opens that web page, with the banner handed on for sharing.
 */
package com.garlaren.taxiu.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity

object BannerRouter {

    @JvmStatic
    fun open(context: Context, bean: BannerBean) {
        val activity = context as? Activity ?: return
        if (bean.CATEGORY == 2) {
            if (!TextUtils.isEmpty(bean.PRODUCT_ID)) ProductDetailActivity.launch(activity, bean.PRODUCT_ID, bean.FORM_ID)
        } else if (!TextUtils.isEmpty(bean.URL)) {
            WebActivity.startWebWithBanner(activity, 0, bean.URL, bean, 0)
        }
    }
}
