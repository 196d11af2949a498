/*
 * Handles the server reply to a coupon exchange started from a ProductCouponClickListener, and
 * updates that listener's row when the exchange succeeds.
 */
package com.garlaren.taxiu.adapter

import android.content.Context

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.platform.global.GlobalApplication

class ExchangeResultCallback(private val exchangeItem: ProductCouponClickListener, context: Context, bShowDialog: Boolean) :
        ApiSubscriber<BaseResult<ExchangeBean>>(context, bShowDialog) {

    override fun onSuccess(result: BaseResult<ExchangeBean>) {
        // Code 0 marks the bean as received and redraws only that position. Any other code shows
        // the server message as a toast through the application context.
        if (result.code == 0) {
            with(exchangeItem) {
                bean.IS_RECEIVE = 1
                adapter.notifyItemChanged(position)
            }
        } else
            ToastHelper.getInstance().show(GlobalApplication.applicationDelegate, result.msg)
    }
}
