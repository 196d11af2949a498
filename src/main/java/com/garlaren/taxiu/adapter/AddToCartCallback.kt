/*
 * Handles the server reply to an add-to-cart request made through NewProductClickListener2.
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

class AddToCartCallback(private val addToCartListener : NewProductClickListener2, context: Context,
                        isLoading: Boolean)
    : ApiSubscriber<BaseResult<Int>>(context, isLoading) {
    /**
     * If the code is 0, a CartUpdateEvent is posted on the default EventBus so that cart views can
     * refresh, and a success status toast is shown. Any other code shows the server's msg in a
     * plain toast.
     */
    override fun onSuccess(t: BaseResult<Int>) {
        if (t.code == 0) {
            EventBus.getDefault().post(CartUpdateEvent())
            // The toast is attached to the application, while its text is read through the
            // listener's adapter context.
            ToastHelper.getInstance().showStatusToast(GlobalApplication.getApp(), true,
                    addToCartListener.adapter.context.resources.getString(R.string.add_cart_success))
        } else {
            ToastHelper.getInstance().showToast(GlobalApplication.getApp(), t.msg)
        }
    }

}
