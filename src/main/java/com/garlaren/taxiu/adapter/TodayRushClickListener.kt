/*
 * A click listener that passes its single StoreIndexTodayBean to the adapter's itemClick callback
 * on every click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.StoreIndexTodayBean

internal class TodayRushClickListener(private val adapter: TodayRushAdapter, private val today: StoreIndexTodayBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(today)
    }
}
