/*
 * Opens TodayShareFreeFragment's model dialog when the model request returns code 0, and otherwise
 * shows the message; context and refresh go straight to ApiSubscriber.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import android.content.Context
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.api.ApiSubscriber

class ProductModelSubscriber(private val fragment : TodayShareFreeFragment ,context : Context, refresh : Boolean)
    : ApiSubscriber<ProductModelResult>(context, refresh){

    override fun onSuccess(result: ProductModelResult) {
        if(result.code == 0){
          fragment.showProductDialog(result)
        }else{
            fragment.showErrorMessage(result.msg)
        }
    }

}
