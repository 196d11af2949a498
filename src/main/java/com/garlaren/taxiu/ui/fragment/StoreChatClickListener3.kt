/*
 * Click handler for the store's customer-service chat, gated on login. A false result from
 * AppSettings.requireLogin ends the click after tracking it. A true result builds chat parameters
 * with three item-parameter flags set to 1 and opens the chat from the fragment's activity.
 */
package com.garlaren.taxiu.ui.fragment

import android.view.View

import cn.xiaoneng.coreapi.ChatParamsBody
import cn.xiaoneng.uiapi.Ntalker

import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class StoreChatClickListener3(private val fragment: StoreFragment) : View.OnClickListener {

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
        // Tracking happens after startChat returns, and it also runs in the early-exit branch
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
