/*
 * Builds share content from a product's name, logo and ids. It attaches a ShareResultListener that
 * reads back this listener's activity and bean, then shows the share dialog and tracks the click.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.garlaren.taxiu.bean.ProductDetailBean
import com.garlaren.taxiu.widget.ShareContent
import com.garlaren.taxiu.widget.ShareDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShareClickListener(val activity: ProductDetailActivity,
                         val bean: ProductDetailBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val dialog = ShareDialog(ProductDetailActivity.getActivity(activity))
        val shareContent = ShareContent()
        shareContent.title = bean.PROCUCT_NAME
        shareContent.text = "精准的商品导航，快捷的支付，助您购物一步到位！～"
        // The image address is plain concatenation: a LOGO of "/a.png" yields the host followed
        // directly by "/a.png", with no separator added.
        shareContent.imageUrl = "https://pic.shop.example" + bean.LOGO
        // Both ids go in through %s exactly as given, with no URL encoding applied.
        val url = String.format("https://h5.shop.example/goodsDetail.html?PRODUCT_ID=%s&FORM_ID=%s", bean.PRODUCT_ID, bean.FORM_ID)
        shareContent.url = url
        shareContent.setListener(ShareResultListener(this));
        dialog.setShareClickListener(shareContent)
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
