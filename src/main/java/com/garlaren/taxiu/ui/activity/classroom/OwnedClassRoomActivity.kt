/*
 * One bought classroom, opened from my classrooms by its order number: the class, the order and
 * the class's QR code, which tv_save_code saves to the gallery (SaveQrCodeClickListener). The order
 * detail comes back through OrderDetailSubscriber.
 */
package com.garlaren.taxiu.ui.activity.classroom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ClassRoomOrderDetailBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.widget.ClassRoomLayout

class OwnedClassRoomActivity : BaseUIActivity() {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, orderNo: String?) {
            activity.startActivity(Intent(activity, OwnedClassRoomActivity::class.java).putExtra("orderNo", orderNo))
        }
    }

    /** The QR code's address, set once the order detail is bound. */
    var qrCodeUrl: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        showLoading()
        ApiClient.getService().getClassRoomOrderDetail(AppSettings.getLoginUserId(), intent.getStringExtra("orderNo"))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(OrderDetailSubscriber(this))
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_save_code).setOnClickListener(SaveQrCodeClickListener(this))
    }

    fun bindOrderDetail(data: ClassRoomOrderDetailBean) {
        findViewById<ClassRoomLayout>(R.id.classroom_layout).setData(true, data.CLASS_ROOM)
        findViewById<TextView>(R.id.tv_order_no).text = "订单号：${data.ORDER_NO}"
        qrCodeUrl = data.CLASS_ROOM.TWO_CODE
        ImageLoader.loadImageOrUrl(mActivity, qrCodeUrl, findViewById<ImageView>(R.id.iv_classroom_code))
    }

    override fun getContentLayoutId() = R.layout.activity_owned_class_room

    override fun getTitleText() = "我的课程"
}
