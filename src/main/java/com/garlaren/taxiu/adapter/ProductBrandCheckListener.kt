/*
 * Keeps single selection in a brand list: the adapter's selectedPosition holds the chosen row, or
 * -1 for none, and this listener updates it and its own row's check mark.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ProductBrandCheckListener(private val adapter: ProductScreenRecommendBrandAdapter,
                                         private val position: Int,
                                         private val holder: ProductScreenRecommendBrandAdapter.ViewHolder) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Toggle the selection; refresh the previously selected item if another one was selected
        if (adapter.selectedPosition != -1 && adapter.selectedPosition != position)
            // The old row is rebound so its check mark clears; the clicked row is updated in place
            // below instead of through notifyItemChanged.
            adapter.notifyItemChanged(adapter.selectedPosition)
        // Example: with selectedPosition 3, clicking row 5 sets 5; clicking row 5 again sets -1.
        adapter.selectedPosition = if (adapter.selectedPosition != position) position else -1
        holder.itemView.findViewById<ImageView>(R.id.iv_brand_check).visibility = if (adapter.selectedPosition == position) View.VISIBLE else View.INVISIBLE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
