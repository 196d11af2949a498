/*
 * Keeps a single selection in productView. A click on a new position unselects the old one, stores
 * the new index, selects it and passes bean to the callback. A click on the current position does
 * nothing.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.garlaren.taxiu.bean.ProductModelResult

internal class ProductModelClickListener2(private val productView: ProductModelView, private val position: Int,
                                          private val bean: ProductModelResult.ProductModelBean) : View.OnClickListener {
    override fun onClick(view: View) {
        if (position == productView.selectedPosition) {
            return
        }
        // This must run before selectedPosition is overwritten: going from 2 to 5 clears item 2
        // first, then marks item 5.
        productView.updateSelection(productView.selectedPosition, false)
        productView.selectedPosition = position
        productView.updateSelection(productView.selectedPosition, true)
        productView.callback?.onProductSelected(bean)
    }
}
