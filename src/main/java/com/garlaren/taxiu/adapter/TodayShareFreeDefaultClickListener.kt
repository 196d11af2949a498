/*
 * Passes its ProductBean to itemClick with 0 in place of a view id, whichever view was clicked.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean

internal class TodayShareFreeDefaultClickListener(private val adapter: TodayShareFreeAdapter, private val product: ProductBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(0, product)
    }
}
