/*
 * Handles the VIP home response for a refresh. On code 0 it stores the header data in the fragment
 * and then starts the product request. Otherwise it shows the server message instead.
 */
package com.garlaren.taxiu.ui.fragment.vip

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.VipHomeBean
import com.garlaren.taxiu.api.ApiSubscriber

class VipHomeSubscriber( private val fragment: VipFragment, private val isRefresh: Boolean) : ApiSubscriber<BaseResult<VipHomeBean>>() {

    override fun onError(t: Throwable?) {
        fragment.showErrorView("连接服务器失败")
    }

    override fun onSuccess(t: BaseResult<VipHomeBean>) {

        if (t.code == 0) {
            fragment.vipHome = t.data
            fragment.loadSuper(isRefresh)
        } else {
            fragment.showErrorView(t.msg)
        }

    }
}
