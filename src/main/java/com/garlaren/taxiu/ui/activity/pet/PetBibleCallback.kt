/*
 * Fills the pet bible list from the server response. A code of 0 sets a PetBibleAdapter whose item
 * click opens that entry's URL in WebActivity, titled with its NAME. Any other code shows the
 * response msg, and a failed request shows the load-error view.
 */
package com.garlaren.taxiu.ui.activity.pet

import android.support.v7.widget.RecyclerView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.PetBibleAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.PetBibleBean
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.ui.activity.web.WebActivity

class PetBibleCallback(private val activity: PetBibleActivity) : ApiSubscriber<BaseResult<List<PetBibleBean>>>() {

  override fun onSuccess(result: BaseResult<List<PetBibleBean>>) {
    // Only code 0 counts as success. For example, code 1 goes to showErrorView with msg.
    if (result.code == 0) {
      activity.findViewById<RecyclerView>(R.id.bible_recycler_view).setAdapter(PetBibleAdapter(PetBibleActivity.getHostActivity(activity), result.data) { bible -> WebActivity.startWebWithTitle(PetBibleActivity.getHostActivity(activity), 0, bible.URL, bible.NAME) })
      activity.showContent()
    } else {
      val error = result.msg
      activity.showErrorView(error)
    }
  }

  override fun onError(e: Throwable?) {
    activity.showLoadError()
  }
}
