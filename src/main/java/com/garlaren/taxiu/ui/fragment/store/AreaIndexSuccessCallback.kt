/*
 * Builds a fresh StoreSpecialBean from a successful area index response, fills its header with
 * both banner lists and the menu list, and then calls callLoadPage with the same refresh flag. A
 * nonzero code shows the server's msg as the title, and a failed request shows a fixed
 * connection-failure message.
 */
package com.garlaren.taxiu.ui.fragment.store

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.StoreAreaIndexResultBean
import com.garlaren.taxiu.bean.StoreIndexVideoBean
import com.garlaren.taxiu.bean.StoreSpecialBean
import com.garlaren.taxiu.bean.StoreSpecialHeaderBean

class AreaIndexSuccessCallback(private val fragment: StoreSpecialFragment,
                               private val refresh: Boolean) : ApiSubscriber<BaseResult<StoreAreaIndexResultBean>>() {

    override fun onSuccess(result: BaseResult<StoreAreaIndexResultBean>) {
        when (result.code) {
            0 -> {
                val bean = result.data
                fragment.indexInfo = StoreSpecialBean()
                val headerBean = StoreSpecialHeaderBean()
                headerBean.bannerList = bean.BANNER_LIST
                // The menu comes from the AREA_LIST field nested inside the response's own
                // AREA_LIST object.
                headerBean.menuList = bean.AREA_LIST.AREA_LIST
                headerBean.smallBannerList = bean.BANNER_LIST2
                fragment.indexInfo.headerInfo = headerBean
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
