/*
 * Receives the list response and drives the popup. On code 0 it shows the content, stores the list
 * and selects every user, then either builds the grid pages on the first load or, once adapters
 * exist, returns to page one and refreshes them. Any other code shows a network error whose retry
 * button reloads the list.
 */
package com.garlaren.taxiu.widget.talk

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TalkDarenBean

class DarenListSubscriber (val popup: DarenSelectPopup): ApiSubscriber<Any?>() {
    override fun onNext(t: Any?) {
        handleResult(t as BaseResult<List<TalkDarenBean>>)
    }

    protected fun handleResult(result: BaseResult<List<TalkDarenBean>>) {
        if (result.code == 0) {
            popup.progressLayout!!.showContent()
            popup.darenList = result.data
            popup.fillChooseMap(result.data)
            if (popup.gridAdapters == null) {
                popup.buildGridPages(result.data)
            } else {
                popup.viewPager!!.currentItem = 0
                popup.gridAdapters?.let {
                    for (adapter in it) {
                        adapter.setData(popup.darenList)
                    }
                }
            }
        } else {
            popup.progressLayout!!.showError("加载失败,请重试", RetryClickListener(this))
        }
    }
}
