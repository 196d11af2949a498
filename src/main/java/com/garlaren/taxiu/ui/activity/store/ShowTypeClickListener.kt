/*
 * Updates the product list's layout-toggle icon from the presenter's current show type.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View
import android.widget.ImageView

import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShowTypeClickListener(private val activity: ProductListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val type = ProductListActivity.getPresenter(activity).showType
        // Type 0 picks the list icon and any other value picks the grid icon; the presenter's type
        // is only read here, never changed.
        activity.findViewById<ImageView>(R.id.iv_show_type).setImageResource(if (type == 0) R.mipmap.product_list_list else R.mipmap.product_list_grid)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
