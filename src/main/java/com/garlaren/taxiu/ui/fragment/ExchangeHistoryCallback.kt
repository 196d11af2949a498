/*
 * Receives the exchange-history response and closes the loading popup whatever the outcome. A code
 * of 0 opens a coupon popup with the returned list. Any other code shows the result's message
 * through the fragment.
 */
package com.garlaren.taxiu.ui.fragment

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ExchangeHisBean
import com.garlaren.taxiu.widget.StoreGiftCouponPopup
import com.garlaren.taxiu.widget.StoreGiftPopup

class ExchangeHistoryCallback(
    private val fragment: StoreFragment,
    private val loadingDialog: StoreGiftPopup,
    context: Context,
    isNewWindow: Boolean
) : ApiSubscriber<Any?>(context, isNewWindow) {

    override fun onSuccess(t: Any?) {
        // At runtime the cast checks only that t is a BaseResult, because the element type of the
        // list is erased and not verified.
        showHistory(t as BaseResult<List<ExchangeHisBean>>)
    }

    protected fun showHistory(result: BaseResult<List<ExchangeHisBean>>) {
        if (result.code == 0) {
            loadingDialog.dismiss()
            StoreGiftCouponPopup(fragment.mActivity, result.data).show()
        } else {
            loadingDialog.dismiss()
            fragment.showErrorMessage(result.msg)
        }
    }
}
