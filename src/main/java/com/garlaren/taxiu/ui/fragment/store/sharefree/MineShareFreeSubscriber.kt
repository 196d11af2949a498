/*
 * Passes MineShareFreeFragment's product result to the fragment. Codes 0 and 10000 both hand over
 * the list, empty when it is null, and then load the first recommended page for the refresh flag;
 * other codes show the message, and a failure shows an error whose action reloads.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.FreeProductBean
import com.garlaren.taxiu.api.ApiSubscriber

class MineShareFreeSubscriber(private val fragment : MineShareFreeFragment, private val refresh : Boolean) : ApiSubscriber<BaseResult<List<FreeProductBean>>>() {

    override fun onError(e: Throwable?) {
        fragment.showMessage2(refresh, "连接服务器失败")
    }

    override fun onSuccess(result : BaseResult<List<FreeProductBean>>){
        when(result.code){
            0 , 10000 -> {
                fragment.freeProducts = result.data ?: arrayListOf()
                fragment.loadInternal(refresh)
            }
            else -> fragment.showErrorMessage(result.msg)
        }
    }
}
