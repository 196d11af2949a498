/*
 * Opens the logistics screen for a return, passing the refund id plus the tracking number and
 * carrier from REFUND_DETAIL.
 */
package com.garlaren.taxiu.ui.activity.order

import android.view.View
import com.garlaren.taxiu.bean.ReturnDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 点击"物流信息"
 */
internal class ExpressInfoClickListener(private val activity: ReturnDetailActivity, private val returnDetail: ReturnDetailBean) : View.OnClickListener {

    /**
     * The values are read from the returnDetail given at construction each time the button is
     * tapped, and the click is tracked after the launch.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // 启动"物流信息"
        ExpressInfoActivity.launcher.launch(activity.hostActivity, returnDetail.REFUND_ID, returnDetail.REFUND_DETAIL.POST_NUM, returnDetail.REFUND_DETAIL.POST_COMPANY)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
