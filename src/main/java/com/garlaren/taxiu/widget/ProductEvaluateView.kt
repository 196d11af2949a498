/*
 * The review filters of a product (全部, 好评, 中评, 差评, 有图 with their counts) as a row of labels,
 * one selected at a time (ProductEvaluateLabelClickListener); a new choice goes to the listener.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.bean.ProductEvaluateLableBean

class ProductEvaluateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnLabelSelectListener {
        fun onLabelSelected(label: ProductEvaluateLableBean?)
    }

    var selectedPosition = 0
    var onLabelSelectListener: OnLabelSelectListener? = null

    fun setLabels(labels: List<ProductEvaluateLableBean>) {
        removeAllViews()
        labels.forEachIndexed { i, label ->
            val item = TextView(context)
            item.text = label.NAME + "(" + label.TOTAL + ")"
            item.setPadding(16, 8, 16, 8)
            item.setOnClickListener(ProductEvaluateLabelClickListener(this, i, label))
            addView(item)
        }
        updateLabelState(selectedPosition, true)
    }

    fun updateLabelState(position: Int, selected: Boolean) {
        getChildAt(position)?.isSelected = selected
    }
}
