/*
 * On confirm, asks the activity's presenter, when there is one, to exchange the current coupon,
 * then closes the dialog either way.
 */
package com.garlaren.taxiu.ui.activity.coupon

import com.garlaren.taxiu.widget.ConfirmDialog

class CouponDetailConfirmListener(val activity: CouponDetailActivity) :
        ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        activity.getPresenter()?.exchangeCoupon(activity.getCouponId())
        builder.dialog.dismiss()
    }
}
