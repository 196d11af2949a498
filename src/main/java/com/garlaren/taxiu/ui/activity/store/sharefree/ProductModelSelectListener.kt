/*
 * Once a product model is chosen, opens a receive-address dialog whose selection goes to
 * AddressPickedListener, carrying this listener, and through it the activity, along with the
 * model.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.widget.ProductModelDialog
import com.garlaren.taxiu.widget.ReceiveAddressDialog

class ProductModelSelectListener(val activity: ShareFreeDetailActivity) : ProductModelDialog.OnModelSelectListener {

    override fun onModelSelected(bean: ProductModelResult.ProductModelBean) {

        val dialog = ReceiveAddressDialog(activity.mActivity)
        dialog.mOnConfirmListener = AddressPickedListener(this, bean)
        dialog.show()
    }
}
