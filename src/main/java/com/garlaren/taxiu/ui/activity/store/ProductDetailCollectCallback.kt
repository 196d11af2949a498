/*
 * Receives the result of the collect request started by ProductDetailCollectClickListener and
 * reaches the activity through that listener. On code 0 it posts a CollectEvent on the default
 * EventBus so other subscribers can react, then flips the collect icon's selected state. Otherwise
 * it shows the server's message.
 */
package com.garlaren.taxiu.ui.activity.store

import android.content.Context
import android.widget.ImageView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.event.CollectEvent
import com.garlaren.taxiu.api.ApiSubscriber

import org.greenrobot.eventbus.EventBus

class ProductDetailCollectCallback internal constructor(
    private val listener: ProductDetailCollectClickListener, context: Context, isShowProgress: Boolean
) : ApiSubscriber<BaseResult<ExchangeBean>>(context, isShowProgress) {

    override fun onSuccess(result: BaseResult<ExchangeBean>) {
        if (result.code == 0) {
            EventBus.getDefault().post(CollectEvent())
            // The icon is flipped from its current state rather than set from the response, so
            // each successful call alternates it; for example, selected becomes unselected.
            listener.activity.findViewById<ImageView>(R.id.iv_collect).isSelected =
                !listener.activity.findViewById<ImageView>(R.id.iv_collect).isSelected
        } else {
            listener.activity.showErrorMessage(result.msg)
        }
    }
}
