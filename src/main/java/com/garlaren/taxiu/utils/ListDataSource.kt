/*
 * Row-click callback of FansOrderListAdapter: the fan whose orders row was tapped.
 */
package com.garlaren.taxiu.utils

import com.garlaren.taxiu.bean.FansOrderBean

interface ListDataSource {
    fun onItemClick(fansOrder: FansOrderBean)
}
