/*
 * On tap, opens the delivery address screen from the order activity in pick mode, where a tap on
 * an address sends it back (AddressSelectedEvent).
 */
package com.garlaren.taxiu.ui.activity.trade

import android.view.View
import com.garlaren.taxiu.ui.activity.address.DeliveryAddressActivity

//提交订单界面——地址点击事件
internal class AddressClickListener(private val activity: ConfirmOrderActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        DeliveryAddressActivity.launch(activity, DeliveryAddressActivity.getCurrentType())
    }
}
