/*
 * The answer to "add to cart" from the spec sheet: on success the cart is told to reload
 * (CartUpdateEvent), a toast confirms and the sheet closes; otherwise the server's message shows.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.event.CartUpdateEvent
import org.greenrobot.eventbus.EventBus

internal class AddCartObserver(private val listener: ProductModelClickListener, context: Context, showLoading: Boolean)
    : ApiSubscriber<BaseResult<Int>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<Int>) {
        val context = listener.dialog.context
        if (result.code == 0) {
            EventBus.getDefault().post(CartUpdateEvent())
            ToastHelper.getInstance().show(context, true, context.getString(R.string.add_cart_success))
            listener.dialog.dismiss()
        } else {
            ToastHelper.getInstance().show(context, result.msg)
        }
    }
}
