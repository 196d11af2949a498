/*
 * Turns a store special entry into a BannerBean and hands it to BannerRouter, so the entry opens
 * the same way a banner does.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.bean.StoreIndexSpecialBean
import com.garlaren.taxiu.utils.BannerRouter

internal class SpecialBannerClickListener(
        private val adapter: StoreAdapter,
        private val specialBean: StoreIndexSpecialBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val bean = BannerBean()
        // KIND is copied into CATEGORY; the other fields copy across under the same names.
        bean.CATEGORY = specialBean.KIND
        bean.URL = specialBean.URL
        bean.CONTENT = specialBean.CONTENT
        bean.PRODUCT_ID = specialBean.PRODUCT_ID
        bean.FORM_ID = specialBean.FORM_ID
        BannerRouter.open(adapter.context, bean)
    }
}
