/*
 * Passes MineShareFreeFragment's product result to the fragment. Codes 0 and 10000 both hand over
 * the list, empty when it is null, and then set the loading state for the refresh flag; other
 * codes show the message, and a failure calls reload().
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.FreeProductBean
import com.garlaren.taxiu.api.ApiSubscriber

class MineShareFreeSubscriber(private val fragment : MineShareFreeFragment, private val refresh : Boolean) : ApiSubscriber<BaseResult<List<FreeProductBean>>>() {

    override fun onError(e: Throwable?) {
        fragment.reload()
    }

    override fun onSuccess(result : BaseResult<List<FreeProductBean>>){
        when(result.code){
            0 , 10000 -> {
                fragment.setFreeProducts(result.data ?: arrayListOf())
                fragment.setLoadingState(refresh)
            }
            else -> fragment.showErrorMessage(result.msg)
        }
    }
}
