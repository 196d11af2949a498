/*
 * Chains the two purchase dialogs: once a product model is confirmed, it opens a receive-address
 * dialog whose confirm handler gets both this listener and the chosen model bean.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.widget.ProductModelDialog
import com.garlaren.taxiu.widget.ReceiveAddressDialog

class ProductConfirmListener(val activity: ShareFreeProductDetailActivity) :
        ProductModelDialog.OnConfirmListener {
    override fun onConfirm(dialog: ProductModelResult.ProductModelBean) {
        val mDialog = ReceiveAddressDialog(activity.mActivity)
        mDialog.mOnConfirmListener = AddressConfirmListener2(this, dialog)
        mDialog.show()
    }
}
