/*
 * Handles the add-to-cart response started by ClearanceAddToCartClickListener: code 0 broadcasts a
 * CartUpdateEvent and shows the success string, any other code shows the server's msg. Both toasts
 * use the application delegate, while the string resource is read through the listener's adapter
 * context.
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

class AddToCartObserver internal constructor(
    private val listener: ClearanceAddToCartClickListener,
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
