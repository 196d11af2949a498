/*
 * Shows the loading indicator through LoadingUtils whenever any option is selected, whatever its
 * value.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.utils.LoadingUtils

internal class ReturnMoneyOptionListener(private val activity:RequestReturnBatchActivity) : LoadingUtils.OptionListener{

    override fun onOptionSelected(s: String?) {
        LoadingUtils.show(activity,0)
    }
}
