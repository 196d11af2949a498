/*
 * Stores banners for TodayShareFreeFragment and then starts its product load. A non-zero code
 * skips storing, which leaves any earlier banners, but still loads products; a failure only shows
 * an error.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.api.ApiSubscriber

class BannerSubscriber(private val fragment : TodayShareFreeFragment, private val refresh : Boolean) : ApiSubscriber<BaseResult<List<BannerBean>>>() {

    override fun onError(e: Throwable?) {
        fragment.showError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<List<BannerBean>>){
        if(result.code == 0){
            fragment.banners = result.data
            fragment.loadDataFromSuper(refresh)
        }else{
            fragment.loadDataFromSuper(refresh)
        }
    }
}
