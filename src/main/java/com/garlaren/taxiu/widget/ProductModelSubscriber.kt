/*
 * Fills the pay-way sheet's balance line: the user's balance and the note on paying with it.
 */
package com.garlaren.taxiu.widget

import android.app.Dialog
import android.widget.TextView
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BalanceResult
import com.garlaren.taxiu.utils.PriceFormatter

internal class ProductModelSubscriber(private val dialog: Dialog, private val priceView: TextView, private val noteView: TextView)
    : ApiSubscriber<BalanceResult>() {
    override fun onSuccess(result: BalanceResult) {
        if (result.code == 0) {
            priceView.text = "可用余额￥" + PriceFormatter.formatPrice(result.data)
            noteView.text = result.info
        }
    }
}
