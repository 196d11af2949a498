/*
 * Switches the product list between list and grid and shows the matching toggle icon.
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
        val type = ProductListActivity.getPresenter(activity).updateLayoutManager()
        // Type 0 picks the list icon and any other value picks the grid icon.
        activity.findViewById<ImageView>(R.id.iv_show_type).setImageResource(if (type == 0) R.mipmap.product_list_list else R.mipmap.product_list_grid)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
