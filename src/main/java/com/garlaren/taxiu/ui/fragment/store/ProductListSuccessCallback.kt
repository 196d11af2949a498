/*
 * Turns a successful second-level store index response into a fresh StoreSecondIndexBean on the
 * fragment, then asks the fragment to load its page with the same refresh flag. A nonzero result
 * code puts the server's msg in the title, and a failed request puts a fixed connection-failure
 * message there instead. In both of those cases callLoadPage is never reached.
 */
package com.garlaren.taxiu.ui.fragment.store

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.StoreIndexVideoBean
import com.garlaren.taxiu.bean.StoreSecondIndexBean
import com.garlaren.taxiu.bean.StoreSecondIndexHeaderBean
import com.garlaren.taxiu.bean.StoreSecondIndexResultBean

class ProductListSuccessCallback(private val fragment: StoreSecondIndexFragment,
                                 private val refresh: Boolean) :
        ApiSubscriber<BaseResult<StoreSecondIndexResultBean>>() {


    override fun onSuccess(result: BaseResult<StoreSecondIndexResultBean>) {
        when (result.code) {
            0 -> {
                val bean = result.data
                // A new bean replaces the old one on every success, so no earlier banner or list
                // survives.
                fragment.indexInfo = StoreSecondIndexBean()
                fragment.indexInfo.headerInfo = StoreSecondIndexHeaderBean()
                fragment.indexInfo.headerInfo.bannerList = bean.BANNER_LIST
                fragment.indexInfo.headerInfo.categoryList = bean.TYPE_LIST
                fragment.indexInfo.specialList = bean.PRODUCT_LIST.map { it.TYPE_DATA }
                fragment.indexInfo.recommendVideo = StoreIndexVideoBean(bean.VIDEO_LIST)
                fragment.callLoadPage(refresh)
            }
            else -> {
                fragment.setTitle(result.msg)
            }
        }
    }

    override fun onError(error: Throwable?) {
        fragment.setTitle("连接服务器失败")
    }

}
