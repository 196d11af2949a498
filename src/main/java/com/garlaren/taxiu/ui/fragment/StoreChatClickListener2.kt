/*
 * Starts a customer-service chat from the store screen when the user is logged in. If
 * AppSettings.requireLogin returns false, it records the click and returns early. Otherwise it
 * builds a ChatParamsBody, sets three item flags, and opens the chat in the fragment's activity.
 */
package com.garlaren.taxiu.ui.fragment

import android.view.View

import cn.xiaoneng.coreapi.ChatParamsBody
import cn.xiaoneng.uiapi.Ntalker

import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class StoreChatClickListener2(private val fragment: StoreFragment) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (!AppSettings.requireLogin()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        val chatParamsBody = ChatParamsBody()
        chatParamsBody.itemparams.appgoodsinfo_type = 1
        chatParamsBody.itemparams.clientgoodsinfo_type = 1
        chatParamsBody.itemparams.clicktoshow_type = 1
        Ntalker.getBaseInstance().startChat(
            fragment.mActivity,
            "YOUR_XIAONENG_SETTING_ID",
            "客服接待",
            chatParamsBody
        )
        // The tracking call runs here as well as in the early return, so every click is recorded
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
