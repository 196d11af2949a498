/*
 * Builds share content from the first product of a group and opens a share dialog with it.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.GroupBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.widget.ShareContent
import com.garlaren.taxiu.widget.ShareDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class GroupShareClickListener(
    internal val adapter: GroupListAdapter,
    internal val bean: GroupBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the first entry of PRODUCT_LIST is used; an empty list throws
        // IndexOutOfBoundsException before the dialog is shown.
        val shareDialog = ShareDialog(adapter.context)
        val shareContent = ShareContent()
        shareContent.setTitle(bean.PRODUCT_LIST[0].PROCUCT_NAME)
        shareContent.setText("精准的商品导航，快捷的支付，助您购物一步到位！～")
        shareContent.setImageUrl("https://pic.shop.example" + bean.PRODUCT_LIST[0].LOGO)
        // The link's two %s placeholders are filled with PRODUCT_ID and FORM_ID from that first
        // product.
        val url = String.format(
            "https://h5.shop.example/shop/goodsDetail.html?PRODUCT_ID=%s&FORM_ID=%s",
            bean.PRODUCT_LIST[0].PRODUCT_ID,
            bean.PRODUCT_LIST[0].FORM_ID,
            AppSettings.getLoginUserId()
        )
        shareContent.setUrl(url)
        // The share listener is given this object, whose adapter and bean fields are internal so
        // it can reach them.
        shareContent.setListener(ShareDialogListener(this))
        shareDialog.setShareClickListener(shareContent)
        shareDialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
