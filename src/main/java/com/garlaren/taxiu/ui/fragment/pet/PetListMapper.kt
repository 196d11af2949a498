/*
 * Converts a pet-list response into a new ArrayList, copying the data only when the response code
 * is 0 and returning an empty list otherwise; callers share one instance.
 */
package com.garlaren.taxiu.ui.fragment.pet

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.PetBean

import java.util.ArrayList

import rx.functions.Func1

internal class PetListMapper : Func1<BaseResult<List<PetBean>>, ArrayList<PetBean>> {
    override fun call(element: BaseResult<List<PetBean>>): ArrayList<PetBean> {
        val list: java.util.ArrayList<PetBean> = ArrayList()

        if (element.code == 0) {
            list.addAll(element.data)
        }
        return list
    }

    companion object {
        val instance = PetListMapper()
    }
}
