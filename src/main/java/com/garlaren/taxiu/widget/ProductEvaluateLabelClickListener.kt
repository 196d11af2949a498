/*
 * Handles single-select for evaluation labels: a new label takes over the selection and is
 * reported to the listener. Re-clicking the selected label returns at once, so no callback fires.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.garlaren.taxiu.bean.ProductEvaluateLableBean

// 评价标签
internal class ProductEvaluateLabelClickListener(
    private val view: ProductEvaluateView,
    private val position: Int,
    private val label: ProductEvaluateLableBean?
) : View.OnClickListener{
    override fun onClick(v: View?) {
        //只能选择一个
        if (position == view.selectedPosition) {
            return
        }
        // The old position is read before selectedPosition is overwritten, so the previous label
        // gets unstyled.
        view.updateLabelState(view.selectedPosition, false)
        view.selectedPosition = position
        view.updateLabelState(view.selectedPosition, true)
        if (view.onLabelSelectListener != null) {
            view.onLabelSelectListener!!.onLabelSelected(label)
        }
    }
}
