/*
 * A picked return reason: the picker has already written it into the reason field; the field's
 * text is what the request sends.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.utils.LoadingUtils

class ReturnReasonSelectListener(private val activity: RequestReturnBatchActivity) : LoadingUtils.OptionListener {
    override fun onOptionSelected(s: String?) {
        LoadingUtils.hideLoading(activity)
    }
}
