/*
 * Submits a report. Code 0 shows a success message and closes the screen; any other code shows the
 * server message and leaves the screen open. The context and dialog flag go straight to
 * ApiSubscriber.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ReportBean

class ReportSubmitCallback(private val activity: ReportActivity, context: Context, isShowDialog: Boolean) :
  ApiSubscriber<BaseResult<ReportBean>>(context, isShowDialog) {

  override fun onSuccess(result: BaseResult<ReportBean>) {
    if (result.code == 0) {
      activity.showMessage(true, "举报成功!")
      activity.finish()
    } else {
      activity.showErrorMessage(result.msg)
    }
  }
}
