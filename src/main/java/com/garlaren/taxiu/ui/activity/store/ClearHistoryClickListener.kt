/*
 * Shows a confirmation dialog when the clear-history button is tapped; confirm goes to
 * ClearHistoryConfirmListener and cancel only dismisses.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View
import com.garlaren.taxiu.widget.ConfirmDialog

internal class ClearHistoryClickListener constructor(val activity: StoreSearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val builder = ConfirmDialog.Builder(activity)
        builder.setTitle("提示")
        builder.setMessage("确定清空历史搜索记录?")
        // Passes this listener so the confirm handler can reach the activity through its public
        // activity property.
        builder.setPositiveButton("确定", ClearHistoryConfirmListener(this))
        builder.setNegativeButton("取消", DismissDialogListener)
        builder.show()
    }
}
