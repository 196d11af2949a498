/*
 * Handles the store-index response. A code of 0 shows a gift popup, and the popup's callback
 * passes it to the fragment's loadScreen. Any other code is ignored.
 */
package com.garlaren.taxiu.ui.fragment

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.StoreIndexResultBean
import com.garlaren.taxiu.widget.StoreGiftPopup

class StoreIndexCallback2(private val fragment: StoreFragment) : ApiSubscriber<BaseResult<StoreIndexResultBean>>() {

    override fun onSuccess(result: BaseResult<StoreIndexResultBean>) {
        if (result.code == 0) {
            StoreGiftPopup(fragment.mActivity) {
                popup ->
                fragment.loadScreen(popup)
            }.show()
        }
    }
}
