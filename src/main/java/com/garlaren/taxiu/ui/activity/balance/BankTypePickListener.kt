/*
 * Stores the bank type chosen in the picker on the activity, shows its name in the bank-type
 * label, then closes the loading indicator.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.view.View
import android.widget.TextView

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BankTypeListBean
import com.garlaren.taxiu.utils.LoadingUtils

internal class BankTypePickListener(private val activity: AddBankCardActivity, private val banks: List<*>) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View?) {
        // Only options1 is used, as an index into banks. The element there must be a
        // BankTypeListBean, or the cast throws.
        activity.selectedBank = banks.get(options1) as BankTypeListBean
        val textView = activity.findViewById(R.id.tv_choose_bank_type) as TextView
        textView.text = activity.selectedBank?.BANK_NAME

        LoadingUtils.hide(activity, 0)
    }
}
