/*
 * Handles the server reply to a coupon receive request started by CouponExchangeListener, changing
 * that listener's coupon and adapter row in place.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.platform.global.GlobalApplication

/**
 * Marks the coupon as received on success, otherwise shows the server message.
 */
class ExchangeResultObserver(private val outer: CouponExchangeListener, context: Context, showLoading: Boolean) : ApiSubscriber<BaseResult<ExchangeBean>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<ExchangeBean>) {
        // Only a code of 0 counts as success; any other code leaves the coupon unchanged.
        if (result.code == 0) {
            // IS_RECEIVE is set before the row is refreshed so the rebind at outer.position
            // already sees the new value.
            outer.coupon.IS_RECEIVE = 1
            outer.adapter.notifyItemChanged(outer.position)
        } else {
            ToastHelper.getInstance().show(GlobalApplication.applicationDelegate, result.msg)
        }
    }
}
