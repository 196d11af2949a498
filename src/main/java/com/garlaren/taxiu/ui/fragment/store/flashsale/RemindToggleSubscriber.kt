/*
 * Handles the reminder-toggle reply for one flash-sale product. On code 0 it flips the product's
 * local flag and redraws the list; any other code shows the server's message.
 */
package com.garlaren.taxiu.ui.fragment.store.flashsale

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.FlashSaleProductBean

class RemindToggleSubscriber(private val listener: FlashSaleListFragment,
                             private val product: FlashSaleProductBean,
                             context: Context, showLoading: Boolean) : ApiSubscriber<BaseResult<FlashSaleProductBean>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<FlashSaleProductBean>) {
        when (result.code) {
            0 -> {
                // Any value other than 0 becomes 0, so 1 turns into 0 and 0 turns into 1.
                product.IS_REMIND = if (product.IS_REMIND == 0) 1 else 0
                listener.adapter?.notifyDataSetChanged()
            }
            else -> {
                listener.showErrorMessage(result.msg)
            }
        }
    }

}
