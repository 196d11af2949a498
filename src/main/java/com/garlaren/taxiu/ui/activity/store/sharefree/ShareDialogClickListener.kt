/*
 * On click, builds a share dialog on the product detail activity and wires it to the share
 * listener that the activity creates for the captured bean.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View
import com.garlaren.taxiu.bean.ShareFreeProductDetailBean
import com.garlaren.taxiu.widget.ShareDialog

class ShareDialogClickListener(private val activity: ShareFreeProductDetailActivity,
                               private val bean: ShareFreeProductDetailBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = ShareDialog(activity.mActivity)
        dialog.setShareClickListener(activity.createShareDialog(bean))
        dialog.show()
    }
}
