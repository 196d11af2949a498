/*
 * Opens a customer-service chat from the store screen, but only after login is satisfied. If
 * AppSettings.requireLogin returns false, the click is recorded and nothing else happens.
 * Otherwise it fills the chat parameters and starts the chat, using the fragment's activity as
 * host.
 */
package com.garlaren.taxiu.ui.fragment

import android.view.View

import cn.xiaoneng.coreapi.ChatParamsBody
import cn.xiaoneng.uiapi.Ntalker

import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class StoreChatClickListener(private val fragment: StoreFragment) : View.OnClickListener {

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
        // The click is recorded on both paths, so each path has its own tracking call before it
        // exits.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
