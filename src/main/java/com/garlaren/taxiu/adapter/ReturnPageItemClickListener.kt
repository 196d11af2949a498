/*
 * On click, hands this listener's product to the ReturnPageItemAdapter's itemClick callback.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean

internal class ReturnPageItemClickListener(private val adapter: ReturnPageItemAdapter, private val bean: ProductBean) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.itemClick(bean)
    }
}
