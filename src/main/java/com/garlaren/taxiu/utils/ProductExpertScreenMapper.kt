/*
 * Flattens a screen result into a list holding each of its seven filter groups that is not null.
 */
package com.garlaren.taxiu.utils

import com.garlaren.taxiu.bean.ProductExpertScreenBean
import com.garlaren.taxiu.bean.ProductExpertScreenResultBean

object ProductExpertScreenMapper {

    fun toScreenBeanList(resuleData: ProductExpertScreenResultBean): List<ProductExpertScreenBean> {
        // The list order follows these lines. A null group is skipped and later groups shift up:
        // with APPLY_DATA null, for example, SIZE_DATA sits at index 1.
        return ArrayList<ProductExpertScreenBean>().apply {
            resuleData.BRAND_DATA?.let { add(it) }
            resuleData.APPLY_DATA?.let { add(it) }
            resuleData.SIZE_DATA?.let { add(it) }
            resuleData.NET_DATA?.let { add(it) }
            resuleData.TASTE_DATA?.let { add(it) }
            resuleData.COUNTRY_DATA?.let { add(it) }
            resuleData.THING_DATA?.let { add(it) }
        }
    }

}
