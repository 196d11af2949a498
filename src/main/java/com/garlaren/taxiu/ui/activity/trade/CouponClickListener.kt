/*
 * On tap, opens coupon selection with the order's cart ids, current coupon ids, price, freight,
 * pay mode and activity id.
 */
package com.garlaren.taxiu.ui.activity.trade

import android.view.View

//提交订单界面——优惠券点击事件
internal class CouponClickListener(private val activity: ConfirmOrderActivity) : View.OnClickListener{
    override fun onClick(v: View) {
        CartCouponActivity.couponHelper.select(activity.getCartIds(),
                activity.getCouponIds(), activity.getPrice(), activity.getFreight(),
                activity.getPayMode(), activity.getActivityId())
    }
}
