/*
 * Reacts to the add-to-cart response requested by ProductAddToCartClickListener. A result code of
 * 0 posts a CartUpdateEvent on the default EventBus and toasts the add_cart_success string,
 * resolved through the listener's adapter context; every other code toasts result.msg. Both toasts
 * are shown on the application delegate.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.event.CartUpdateEvent
import com.garlaren.taxiu.platform.global.GlobalApplication
import org.greenrobot.eventbus.EventBus

class ProductAddToCartObserver internal constructor(
    private val listener: ProductAddToCartClickListener,
    context: Context,
    cancelable: Boolean
) : ApiSubscriber<BaseResult<Int>>(context, cancelable) {
    override fun onSuccess(result: BaseResult<Int>) {
        when (result.code) {
            0 -> {
                EventBus.getDefault().post(CartUpdateEvent())
                ToastHelper.instance().show(
                    GlobalApplication.applicationDelegate,
                    true,
                    listener.adapter.context.resources.getString(R.string.add_cart_success)
                )
            }
            else -> {
                ToastHelper.instance().show(GlobalApplication.applicationDelegate, result.msg)
            }
        }
    }
}
