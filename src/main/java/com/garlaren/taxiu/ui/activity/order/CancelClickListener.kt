/*
 * Handles the cancel button by building a confirmation dialog on the host activity. "Yes" goes
 * through CancelConfirmListener back to cancelRefund, and "no" goes to DismissListener. The
 * listener keeps the activity and bean so the confirm listener can reach them.
 */
package com.garlaren.taxiu.ui.activity.order

import android.view.View

import com.garlaren.taxiu.bean.ReturnDetailBean
import com.garlaren.taxiu.widget.ConfirmDialog

class CancelClickListener(val activity: ReturnDetailActivity, val bean: ReturnDetailBean) : View.OnClickListener {
    override fun onClick(view: View?) {
        val confirmDialog = ConfirmDialog.Builder(activity.hostActivity)
        confirmDialog.setMessage("是否撤销退款申请?")
        confirmDialog.setPositiveButton("是", CancelConfirmListener(this))
        confirmDialog.setNegativeButton("否", DismissListener)
        confirmDialog.show()
    }
}
