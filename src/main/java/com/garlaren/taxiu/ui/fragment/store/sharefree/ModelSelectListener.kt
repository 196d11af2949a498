/*
 * First step of the dialog chain: choosing a product model opens a receive-address dialog. Its
 * listener carries this model and fragment forward to the address confirmation step.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.widget.ProductModelDialog
import com.garlaren.taxiu.widget.ReceiveAddressDialog

class ModelSelectListener(val fragment: TodayShareFreeFragment) : ProductModelDialog.OnModelSelectedListener
{
    override fun onModelSelected(bean: ProductModelResult.ProductModelBean) {
        ReceiveAddressDialog(fragment.mActivity).apply {
            mOnConfirmListener = AddressSelectListener(this@ModelSelectListener, bean)
            show()
        }
    }
}
