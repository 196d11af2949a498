/*
 * Widens a TaxiuBean list result to an Any list result through an unchecked cast, so feeds can
 * share one list type.
 */
package com.garlaren.taxiu.ui.fragment

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuBean
import rx.functions.Func1

object TaxiuResultCaster : Func1<BaseResult<List<TaxiuBean>>?, BaseResult<List<Any>>> {
    override fun call(result: BaseResult<List<TaxiuBean>>?): BaseResult<List<Any>> {
        return result as BaseResult<List<Any>>
    }
}
