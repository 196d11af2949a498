/*
 * Handles the confirm tap in LabelSelectDialog. It reads the checked positions from the label view
 * and refuses an empty selection with a toast. Otherwise it maps those positions to label beans,
 * passes them to onConfirm and closes the dialog.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TaxiuLableBean
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ConfirmClickListener3(internal val dialog: LabelSelectDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val lableView = dialog.findViewById<TaxiuLableView>(R.id.lable_layout)
        val checkedLables = lableView.checkedPos
        if (checkedLables.isEmpty()) {
            val gloabalApplication = GlobalApplication.applicationDelegate
            ToastHelper.getInstance().show(gloabalApplication, "至少选择一项标签")
            // The tap is reported on every exit path, including this early return.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        val labels = ArrayList<TaxiuLableBean>(checkedLables.size)
        // Positions index dialog.labels, which bindLabels added to the view in the same order;
        // checked positions [0, 2] yield the first and third labels.
        for (i in checkedLables) {
            labels.add(dialog.labels.get(i))
        }
        dialog.onConfirm(labels)
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
