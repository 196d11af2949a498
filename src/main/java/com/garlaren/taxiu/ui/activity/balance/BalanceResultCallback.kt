/*
 * Fills the balance page from a balance API response. Code 0 shows the amount and renders the HTML
 * text in info, and any other code shows msg as an error.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.text.Html
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BalanceResult
import com.garlaren.taxiu.utils.HtmlImageGetter

class BalanceResultCallback(private val activity: MyBalanceActivity) : ApiSubscriber<BalanceResult>() {

    override fun onSuccess(balanceResult: BalanceResult) {
        when (balanceResult.code) {
            0 -> {
                val balanceCount = activity.findViewById(R.id.tv_account_balance) as TextView
                balanceCount.text = balanceResult.data.toString()

                val tvSource = activity.findViewById(R.id.tv_source) as TextView
                val sourceResource = balanceResult.info

                // The image getter is bound to the same tv_source view, so images in the HTML load
                // into that view. No tag handler is passed.
                tvSource.text = Html.fromHtml(sourceResource,
                        HtmlImageGetter(activity,
                                activity.findViewById(R.id.tv_source) as TextView), null)
            }
            else -> activity.showErrorMessage(balanceResult.msg)
        }
    }

}
