/*
 * Checks the batch-return form and submits it as a refund request. On click it runs a status check
 * through RequestReturnBatchActivity.runWithStatus. Only when that check reports no message does
 * it require a return reason, join the uploaded picture URLs and call addBatchRefund, with the
 * result going to ReturnBatchResultCallback. The order id, cart ids and return type are read from
 * the activity through its companion accessors.
 */
package com.garlaren.taxiu.ui.activity.order

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.widget.CartOperationView
import com.garlaren.taxiu.widget.PictureRecyclerView

class ReturnSubmitClickListener(private val activity: RequestReturnBatchActivity) : View.OnClickListener {

  override fun onClick(v: View?) {
    val num = activity.findViewById<CartOperationView>(R.id.cart_operation_view).num
    // A non-empty message from the status check ends the click here with that error, and no
    // request is sent.
    activity.runWithStatus { message, _ ->
      if (!TextUtils.isEmpty(message)) {
        activity.showErrorMessage(message!!)
      } else {
        val select = activity.findViewById<TextView>(R.id.tv_return_reason).text.toString()
        if (TextUtils.isEmpty(select.trim())) {
          activity.showErrorMessage("请选择退款原因")
        } else {
          val question = activity.findViewById<EditText>(R.id.batch_et_question).text.toString().trim()
          val list = activity.findViewById<PictureRecyclerView>(R.id.picture_recycler_view).getPictureList()
          // Each URL is followed by a ";", so two pictures with URLs a and b give "a;b;", and no
          // pictures give an empty string.
          var photo = ""
          var isUploaded = true
          // Pictures without a URL are still uploading
          for (bean in list) {
            if (TextUtils.isEmpty(bean.url)) {
              isUploaded = false
            } else {
              photo = photo + bean.url + ";"
            }
          }
          // One picture without a URL blocks the submit, even if the others have URLs.
          if (!isUploaded) {
            activity.showErrorMessage("正在上传图片...")
          } else {
            // An order status of 5 or 6 sets the return type to "2" before it is read for the
            // request below.
            if (activity.orderStatus == 5 || activity.orderStatus == 6) {
              activity.returnType = "2"
            }
            ApiClient.getService().addBatchRefund(
            AppSettings.getLoginUserId(),
            activity.orderId,
            activity.cartIds,
            activity.returnType,
                activity.findViewById<TextView>(R.id.tv_return_reason).text.toString().trim(),
            question,
            photo)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(ReturnBatchResultCallback(activity))
          }
        }
      }
    }
  }
}
