/*
 * Loads the report reasons. Code 0 passes the list to the activity, and any other code shows the
 * server message in the error view. A thrown error shows the load-error state.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ReportBean

class ReportLoadCallback(
  private val activity: ReportActivity
) : ApiSubscriber<BaseResult<List<ReportBean>>>() {

  override fun onSuccess(result: BaseResult<List<ReportBean>>) {
    if (result.code == 0) {
      activity.showReports(result.data)
      activity.showLoading()
    } else {
      activity.showErrorView(result.msg)
    }
  }

  override fun onError(e: Throwable?) {
    activity.showLoadError()
  }
}
