/*
 * Receives the exchange history that VipFragment.onMainEvent requests. When the result code is 0,
 * it opens a StoreGiftCouponPopup on the fragment's host activity with the returned records.
 */
package com.garlaren.taxiu.ui.fragment.vip

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ExchangeHisBean
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.widget.StoreGiftCouponPopup

class ExchangeHistorySubscriber ( private val fragment: VipFragment) : ApiSubscriber<Any?>() {

    override fun onSuccess(t: Any?) {
        showExchangeHistory(t as BaseResult<List<ExchangeHisBean>>)
    }

    override fun onError(t: Throwable?) {
        fragment.showErrorView("连接服务器失败")
    }

    private fun showExchangeHistory(it: BaseResult<List<ExchangeHisBean>>) {
        // A nonzero code is dropped without a message; only onError calls showErrorView.
        if (it.code == 0) {
            val mTagPopup = StoreGiftCouponPopup(fragment.hostActivity, it.data)
            mTagPopup.showPopup()
        }
    }
}
