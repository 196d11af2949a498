/*
 * Passes the clicked view's id together with its ProductBean to itemClick; the view must be
 * non-null because of the !! on it.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean

internal class TodayShareFreeClickListener(private val adapter: TodayShareFreeAdapter, private val product: ProductBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(v!!.id, product)
    }
}
