/*
 * Flattens a grouped pet-kind response into one PetInfoBean list by appending each group's list in
 * order. A nonzero code or null data yields an empty list.
 */
package com.garlaren.taxiu.ui.fragment.account

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.PetInfoBean
import com.garlaren.taxiu.bean.PetKindListBean

import java.util.ArrayList

import rx.functions.Func1

object PetKindMapper : Func1<BaseResult<List<PetKindListBean>>, ArrayList<PetInfoBean>>{

    override fun call(t: BaseResult<List<PetKindListBean>>): ArrayList<PetInfoBean> {
        val kindList = ArrayList<PetInfoBean>()
        if (t.code == 0 ) {
            t.data?.let { car_brandList ->
                car_brandList.forEach {
                    // Each group's list must be non-null, because the !! operator throws on null.
                    kindList.addAll(it.list!!)
                }
            }
        }
        return kindList
    }

}
