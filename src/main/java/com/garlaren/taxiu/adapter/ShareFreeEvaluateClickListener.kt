/*
 * Opens ShareFreeEvaluateActivity for a product when a view is clicked, passing the bean's
 * PRODUCT_ID and FORM_ID as string extras "product_id" and "from_id". It then records the click
 * with the Sensors Data tracker.
 */
package com.garlaren.taxiu.adapter

import android.content.Intent
import android.view.View
import com.garlaren.taxiu.bean.ShareFreeProductDetailBean
import com.garlaren.taxiu.ui.activity.ShareFreeEvaluateActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ShareFreeEvaluateClickListener(private val adapter: ShareFreeProductDetailAdapter, private val bean: ShareFreeProductDetailBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, ShareFreeEvaluateActivity::class.java)
        intent.putExtra("product_id", bean.PRODUCT_ID.toString())
        intent.putExtra("from_id", bean.FORM_ID.toString())
        adapter.context.startActivity(intent)
        // Tracking runs after startActivity, so if the launch throws, the click is not recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
