/*
 * On click, hands the captured TaxiuBean to adapter.itemClickListener; the callback is looked up
 * at click time, not at construction.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.TaxiuBean

internal class TaxiuClickListener(private val adapter: TaxiuAdapter,private val bean: TaxiuBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(bean)
    }
}
