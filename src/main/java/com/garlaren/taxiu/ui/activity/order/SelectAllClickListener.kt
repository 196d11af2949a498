/*
 * Toggles the select-all checkbox on the batch return screen, copies the new state to every
 * product in selectedProducts, then refreshes the list and calls onDataChanged on the activity.
 */
package com.garlaren.taxiu.ui.activity.order

import android.view.View
import android.widget.CheckBox
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SelectAllClickListener(private val activity: RequestReturnBatchGoodsActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The new state is the inverse of the current one, so each click flips it; when
        // selectedProducts is null only the checkbox changes.
        val checked = !activity.findViewById<CheckBox>(R.id.cb_all_check).isChecked
        activity.findViewById<CheckBox>(R.id.cb_all_check).isChecked = checked
        activity.selectedProducts?.let {
            for (product in it) {
                product.isChecked = checked
            }
        }
        activity.adapter?.notifyDataSetChanged()
        activity.onDataChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
