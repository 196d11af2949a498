/*
 * On tap, opens the delivery address screen from the order activity using the launcher's default
 * type.
 */
package com.garlaren.taxiu.ui.activity.trade

import android.view.View
import com.garlaren.taxiu.ui.activity.address.DeliveryAddressActivity

//提交订单界面——地址点击事件
internal class AddressClickListener(private val activity: ConfirmOrderActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        DeliveryAddressActivity.LAUNCHER.start(activity, DeliveryAddressActivity.LAUNCHER.defaultType)
    }
}
