/*
 * Collects the ORDER_DETAIL_ID of every checked product into one string and passes it with the
 * order id to RequestReturnBatchActivity, then closes this screen; with nothing checked it shows
 * an error instead.
 */
package com.garlaren.taxiu.ui.activity.order

import android.text.TextUtils
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SubmitBatchClickListener(private val activity: RequestReturnBatchGoodsActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        var detailIds = ""
        // 获取选择的商品
        activity.selectedProducts?.let {
            for (product in it) {
                if (product.isChecked) {
                    // Each id is followed by a comma, so checked ids 5 and 9 give "5,9," with a
                    // trailing comma.
                    detailIds += "${product.ORDER_DETAIL_ID},"
                }
            }
        }
        if (TextUtils.isEmpty(detailIds)) {
            // 未选择商品
            activity.showErrorMessage("请选择商品")
            // The click is also tracked on this early exit, so every path reports it once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        RequestReturnBatchActivity.start(activity, activity.orderId, detailIds)
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
