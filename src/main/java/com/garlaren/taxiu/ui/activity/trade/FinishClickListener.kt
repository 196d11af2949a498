/*
 * Closes the coupon screen on tap, first posting an order refresh event with a null payload so the
 * order can reload.
 */
package com.garlaren.taxiu.ui.activity.trade

import android.view.View
import com.garlaren.taxiu.event.OrderRefreshEvent
import org.greenrobot.eventbus.EventBus

//提交订单界面——优惠券——完成点击事件
internal class FinishClickListener(private val activity: CartCouponActivity):View.OnClickListener{

    override fun onClick(v: View) {
        EventBus.getDefault().post(OrderRefreshEvent(null))
        activity.finish()
    }
}
