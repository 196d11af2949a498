/*
 * Merges today's product and the time list into one FlashSaleHeaerInfo for the zip in
 * FlashSaleListFragment.
 */
package com.garlaren.taxiu.ui.fragment.store.flashsale

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.FlashSaleHeaerInfo
import com.garlaren.taxiu.bean.FlashSaleProductBean
import com.garlaren.taxiu.bean.FlashSaleTimeBean

import rx.functions.Func2

object HeaderInfoCombiner : Func2<BaseResult<FlashSaleProductBean>, BaseResult<List<FlashSaleTimeBean>>, FlashSaleHeaerInfo> {
    override fun call(result1: BaseResult<FlashSaleProductBean>,
                      result2: BaseResult<List<FlashSaleTimeBean>>): FlashSaleHeaerInfo {
        return FlashSaleHeaerInfo().apply {
            // Both fields are filled only when the product code is 0 or 10000 and the time-list
            // code is 0. Otherwise an empty header is still returned, so the list load goes on.
            if ((result1.code == 0 || result1.code == 10000) && result2.code == 0) {
                todayProduct = result1.data
                timeList = result2.data
            }
        }
    }

}
