/*
 * The specs of a product as a row of choices, one of which can be selected (ProductModelClickListener2);
 * a new selection goes to the callback.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.bean.ProductModelResult

class ProductModelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface ProductModelCallback {
        fun onProductSelected(product: ProductModelResult.ProductModelBean)
    }

    var selectedPosition = -1
    var callback: ProductModelCallback? = null

    fun setOnCheckedChangeListener(listener: ProductModelCallback) {
        callback = listener
    }

    fun addModel(bean: ProductModelResult.ProductModelBean) {
        val item = TextView(context)
        item.text = bean.FORM_NAME
        item.setPadding(16, 8, 16, 8)
        item.setOnClickListener(ProductModelClickListener2(this, childCount, bean))
        addView(item)
    }

    fun updateSelection(position: Int, selected: Boolean) {
        getChildAt(position)?.isSelected = selected
    }

    fun getCheckedPos() = selectedPosition
}
