/*
 * Handles the detail request that ShareFreeProductDetailFragment makes on a refresh. On code 0 the
 * detail is stored before loadDataFromSuper, so it lands ahead of the evaluations, and a
 * ShareFreeProductDetailActivity host receives the detail. Any other code or a failure shows an
 * error and loads no evaluations.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ShareFreeProductDetailBean
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.ui.activity.store.sharefree.ShareFreeProductDetailActivity

class ProductDetailSubscriber(private val fragment: ShareFreeProductDetailFragment,
                              private val refresh: Boolean) : ApiSubscriber<BaseResult<ShareFreeProductDetailBean>>() {


    override fun onError(e: Throwable?) {
        fragment.showError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<ShareFreeProductDetailBean>) {
        if(result.code == 0){
            fragment.productDetail = result.data
            fragment.loadDataFromSuper(refresh)
            val activity = fragment.mActivity
            if (activity is ShareFreeProductDetailActivity) {
                activity.bindProductInfo(result.data)
            }
        }else{
            fragment.showError(result.msg)
        }
    }
}
