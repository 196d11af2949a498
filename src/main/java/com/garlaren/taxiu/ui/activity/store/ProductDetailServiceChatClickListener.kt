/*
 * Opens a customer-service chat about the current product once the user is logged in. It passes
 * the product id and a name-plus-user string to the chat SDK's startChat.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import cn.xiaoneng.coreapi.ChatParamsBody
import cn.xiaoneng.uiapi.Ntalker

import com.garlaren.taxiu.platform.global.AppSettings

internal class ProductDetailServiceChatClickListener(private val activity: ProductDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (!AppSettings.requireLogin()) {
            return
        }

        val paramsBody = ChatParamsBody()
        paramsBody.itemparams.appgoodsinfo_type = 1
        paramsBody.itemparams.clientgoodsinfo_type = 1
        paramsBody.itemparams.goods_id = activity.mProductId.toString()
        // Joins the product name and the logged-in user id with a comma; a product named Bowl and
        // user id 7 give "Bowl,7".
        paramsBody.itemparams.itemparam =
            activity.mProductName + "," + AppSettings.getLoginUserId()
        paramsBody.itemparams.clicktoshow_type = 1
        Ntalker.getBaseInstance()
            .startChat(activity, "YOUR_NTALKER_SETTING_ID", "客服接待", paramsBody)
    }
}
