/*
 * Opens a share dialog for a group order when clicked. A ShareContent is filled with the first
 * product's name, logo image and a link built from its PRODUCT_ID and FORM_ID. It is given a
 * ShareCallback wrapping this listener and attached to the dialog before show().
 */
package com.garlaren.taxiu.ui.activity.group

import android.view.View
import com.garlaren.taxiu.bean.GroupOrderDetailBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.widget.ShareDialog
import com.garlaren.taxiu.widget.ShareContent

class ShareOrderClickListener(val activity: GroupDetailActivity, val order: GroupOrderDetailBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = ShareDialog(activity.mContext)
        val sc = ShareContent()
        // An empty PRODUCT_LIST throws here, before any dialog is shown.
        sc.setTitle(order.PRODUCT_LIST[0].PROCUCT_NAME)
        sc.setText("精准的商品导航，快捷的支付，助您购物一步到位！～")
        sc.setImageUrl("https://pic.shop.example" + order.PRODUCT_LIST[0].LOGO)

        val url : String
        url = "https://h5.shop.example/pet/goodsDetail.html?PRODUCT_ID=%s&FORM_ID=%s"
        val ret = String.format(url, order.PRODUCT_LIST[0].PRODUCT_ID, order.PRODUCT_LIST[0].FORM_ID, AppSettings.getLoginUserId())
        sc.setUrl(ret)
        sc.setListener(ShareCallback(this))
        dialog.setShareClickListener(sc)
        dialog.show()
    }
}
