/*
 * Receives the combined flash-sale header, stores it on the fragment and then starts the list
 * request with the same refresh flag; on error it asks the fragment to reload.
 */
package com.garlaren.taxiu.ui.fragment.store.flashsale

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.FlashSaleHeaerInfo

class HeaderInfoSubscriber(private val fragment: FlashSaleListFragment,
                           private val refresh: Boolean) : ApiSubscriber<FlashSaleHeaerInfo>() {

    override fun onError(error: Throwable?) {
        fragment.loadBase(refresh)
    }

    override fun onSuccess(headerInfo: FlashSaleHeaerInfo?) {
        fragment.headerInfo = headerInfo
        fragment.loadBase(refresh)
    }

}
