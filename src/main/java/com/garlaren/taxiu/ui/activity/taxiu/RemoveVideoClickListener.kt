/*
 * Click handler that asks for confirmation before removing the picked video. Confirm runs
 * RemoveVideoConfirmListener, which reaches the activity through this listener; cancel only
 * dismisses.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.view.View

import com.garlaren.taxiu.widget.ConfirmDialog

internal class RemoveVideoClickListener(val activity: PublishTaxiuActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    val builder = ConfirmDialog.Builder(activity.mActivity)
    builder.setTitle("提示")
    builder.setMessage("您确定要移除视频?")
    builder.setPositiveButton("确定", RemoveVideoConfirmListener(this))
    builder.setNegativeButton("取消", DismissDialogListener)
    builder.show()
  }
}
