/*
 * Click listener for one product brand row that passes its captured ProductBrandBean to the
 * adapter's itemClick on tap.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBrandBean

internal class ProductBrandClickListener(private val adapter: ProductBrandAdapter,
                                         private val bean: ProductBrandBean) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.itemClick(bean)
    }

}
