/*
 * Receives the store home response, rebuilds the fragment's store index model from it, and then
 * tells the fragment to render. A fresh StoreIndexBean replaces the old one first. Every later
 * assignment goes through getStoreIndexInfo, so the new object must be set before any field is
 * filled. The header gathers navigation, today's rush products and their timing, areas, link,
 * banners, categories and season banners. The body holds the special product groups and the
 * recommended videos. Failures show their message through setAreaTitle instead.
 */
package com.garlaren.taxiu.ui.fragment

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.StoreIndexBean
import com.garlaren.taxiu.bean.StoreIndexHeaderBean
import com.garlaren.taxiu.bean.StoreIndexResultBean
import com.garlaren.taxiu.bean.StoreIndexVideoBean

class StoreIndexCallback(private val fragment: StoreFragment, private val refresh: Boolean) :
    ApiSubscriber<BaseResult<StoreIndexResultBean>>() {
    override fun onError(e: Throwable?) {
        fragment.setAreaTitle("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<StoreIndexResultBean>) {
        if (result.code == 0) {
            val storeIndexResultBean = result.data
            // Both the index and its header are built with the fragment's type.
            fragment.setStoreIndexInfo(StoreIndexBean(fragment.getFragmentType()))
            fragment.getStoreIndexInfo().headerInfo =
                StoreIndexHeaderBean(fragment.getFragmentType())
            fragment.getStoreIndexInfo().headerInfo.mainActionList =
                storeIndexResultBean.NAVIGATION_LIST
            fragment.getStoreIndexInfo().headerInfo.mainTodayRush =
                storeIndexResultBean.RUSH_PRODUCT_LIST
            fragment.getStoreIndexInfo().headerInfo.RUSH_STATE = storeIndexResultBean.RUSH_STATE
            fragment.getStoreIndexInfo().headerInfo.IS_NEW = storeIndexResultBean.IS_NEW
            fragment.getStoreIndexInfo().headerInfo.SYS_TIME_STAMP =
                storeIndexResultBean.SYS_TIME_STAMP
            fragment.getStoreIndexInfo().headerInfo.START_TIME_STAMP =
                storeIndexResultBean.START_TIME_STAMP
            fragment.getStoreIndexInfo().headerInfo.END_TIME_STAMP =
                storeIndexResultBean.END_TIME_STAMP
            fragment.getStoreIndexInfo().headerInfo.areaList = storeIndexResultBean.AREA_LIST
            fragment.getStoreIndexInfo().headerInfo.URL = storeIndexResultBean.URL
            fragment.getStoreIndexInfo().headerInfo.bannerList = storeIndexResultBean.BANNER_LIST
            fragment.getStoreIndexInfo().headerInfo.categoryList = storeIndexResultBean.TYPE_LIST
            fragment.getStoreIndexInfo().headerInfo.smallBannerList =
                storeIndexResultBean.SEASON_BANNER_LIST
            // Only each product group's TYPE_DATA is kept, one entry per PRODUCT_LIST item and in
            // the same order.
            fragment.getStoreIndexInfo().specialList =
                storeIndexResultBean.PRODUCT_LIST.map { storeIndexListBean -> storeIndexListBean.TYPE_DATA }
            fragment.getStoreIndexInfo().recommendVideo =
                StoreIndexVideoBean(storeIndexResultBean.VIDEO_LIST)
            // setLoading runs last, after every field is filled, and receives the refresh flag
            // given with the request.
            fragment.setLoading(refresh)
        } else {
            fragment.setAreaTitle(result.msg)
        }
    }
}
