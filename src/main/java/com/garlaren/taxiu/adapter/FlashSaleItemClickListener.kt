/*
 * Forwards a click on a flash-sale item to the adapter's itemClickListener, passing the fixed
 * value 1 and this bean.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.FlashSaleProductBean

internal class FlashSaleItemClickListener(private val adapter: FlashSaleAdapter, private val bean: FlashSaleProductBean) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.itemClickListener(1, bean)
    }
}
