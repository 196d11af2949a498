/*
 * When the contact button is tapped, this starts a phone call to the customer service number in
 * the return order info, ABOUT_US.PHONE.
 */
package com.garlaren.taxiu.ui.activity.order

import android.view.View
import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils
import com.garlaren.taxiu.bean.ReturnOrderInfoBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 点击"联系客服"按钮时
 */
internal class CustomerServiceClickListener(private val activity: RequestReturnBatchActivity, private val orderInfo: ReturnOrderInfoBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The number is read from the orderInfo given at construction.
        ValidateUtils.callPhone(activity, orderInfo.ABOUT_US.PHONE)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
