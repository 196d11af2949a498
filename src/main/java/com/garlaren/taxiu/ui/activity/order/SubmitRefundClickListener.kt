/*
 * Checks the refund form and submits it through the activity's presenter. runWithStatus supplies a
 * status string and an accepted value. A non-empty status, a blank reason or any picture still
 * without a URL stops the submission and shows a message. Uploaded picture URLs are joined with
 * semicolons.
 */
package com.garlaren.taxiu.ui.activity.order

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.PictureRecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SubmitRefundClickListener(private val activity: RequestReturnBatchActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.runWithStatus { status, accepted ->
            if (!status.isNullOrEmpty()) {
                activity.showErrorMessage(status)
                // return@runWithStatus leaves only the lambda, so the tracking call after it still
                // runs on every path.
                return@runWithStatus
            }

            val reason = activity.findViewById<TextView>(R.id.tv_return_reason).text.toString().trim()
            if (TextUtils.isEmpty(reason)) {
                activity.showErrorMessage("请选择退款原因")
                return@runWithStatus
            }

            // The question is optional; a blank entry is sent as an empty string.
            val question = activity.findViewById<EditText>(R.id.batch_et_question).text.toString().trim()

            var allUploaded = true
            var pictures = ""
            val list = activity.findViewById<PictureRecyclerView>(R.id.picture_recycler_view).getPictureList()
            // Each uploaded picture adds "url;", so pictures a and b give "a;b;"; an empty picture
            // list sends an empty string.
            for (item in list) {
                if (TextUtils.isEmpty(item.url)) {
                    // 图片还未上传完成
                    allUploaded = false
                } else {
                    pictures += "${item.url};"
                }
            }
            if (!allUploaded) {
                activity.showErrorMessage("正在上传图片...")
                return@runWithStatus
            }

            // accepted is sent in its string form, and nothing is submitted when presenter is
            // null.
            activity.presenter?.submitReturn(activity.orderId, activity.returnType, activity.cartIds ?: "",
                    accepted.toString(), reason, question, pictures)

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
