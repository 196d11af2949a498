/*
 * Used as the zip function for the video and tab requests. The list's order is fixed: index 0
 * holds the video result and index 1 holds the tab result, so readers must cast by position.
 */
package com.garlaren.taxiu.ui.activity.store.video

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.StoreVideoBean
import com.garlaren.taxiu.bean.StoreVideoTabBean
import rx.functions.Func2

// Packs both request results into one list for the subscriber.
internal object ResultZipper : Func2<BaseResult<StoreVideoBean>, BaseResult<List<StoreVideoTabBean>>, ArrayList<Any>> {
    override fun call(result1: BaseResult<StoreVideoBean>, result2: BaseResult<List<StoreVideoTabBean>>): ArrayList<Any> {
        val result = java.util.ArrayList<Any>();
        result.add(result1)
        result.add(result2)
        return result
    }
}
