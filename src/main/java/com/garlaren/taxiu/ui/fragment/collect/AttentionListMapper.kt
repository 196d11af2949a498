/*
 * Turns a response into a new mutable list and copies data only when code is 0, so any other code
 * reaches the list screen as an empty page.
 */
package com.garlaren.taxiu.ui.fragment.collect

import com.garlaren.taxiu.bean.AttentionBean
import com.garlaren.taxiu.bean.BaseResult
import rx.functions.Func1

internal object AttentionListMapper : Func1<BaseResult<List<AttentionBean>>, ArrayList<AttentionBean>> {
    override fun call(t: BaseResult<List<AttentionBean>>): ArrayList<AttentionBean> {
        val attentionList = ArrayList<AttentionBean>()
        if(t.code==0){
            attentionList.addAll(t.data)
        }
        return attentionList
    }

}
