/*
 * Toggles whether a product is chosen for return when its row is tapped.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.widget.CheckBox
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReturnGoodsCheckListener(private val returnGoodsAdapter: ReturnGoodsAdapter,
                               private val product: ProductBean, private val holder: ReturnGoodsAdapter.ViewHolder) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The bean is flipped first and the checkbox is then set from it, so the bean and the view
        // stay in step.
        product.isChecked = !product.isChecked
        holder.itemView.findViewById<CheckBox>(R.id.check_return_goods_product).isChecked = product.isChecked
        // The adapter's helper is told only after the state has changed, so it sees the new
        // selection. If the helper is null, nothing is told.
        returnGoodsAdapter.getHelper()?.onDataChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
