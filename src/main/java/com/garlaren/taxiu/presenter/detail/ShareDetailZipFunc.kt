/*
 * Serves as the combiner for Observable.zip in ShareFreePresenter.loadShareData, so call runs once
 * per pair of responses; ShareFreeCombineCallback relies on this element order by reading indexes
 * 0 and 1.
 */
package com.garlaren.taxiu.presenter.detail

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.MineShareConfigBean
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean
import rx.functions.Func2

// Pairs both responses into one list: detail first, recommendations second.
object ShareDetailZipFunc : Func2<BaseResult<ShareFreeDetailMineBean>, MineShareConfigBean, ArrayList<*>> {
    override fun call(shareDetailResult: BaseResult<ShareFreeDetailMineBean>, productListResult: MineShareConfigBean): ArrayList<*> {
        val list = ArrayList<Any>()
        list.add(shareDetailResult)
        list.add(productListResult)
        return list
    }
}
