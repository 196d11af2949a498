/*
 * Centered dialog for a free-product share order that counts down to the offer's end once a second
 * and offers WeChat and QQ sharing. The constructor starts a Timer whose task switches to the UI
 * thread and either shows the hours, minutes and seconds left or dismisses the dialog. Dismissing
 * cancels the timer through ShareDialogDismissListener2. Share results come back through
 * ShareCallbackAdapter, which closes the dialog and calls shareCallback.
 */
package com.garlaren.taxiu.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtil
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean
import com.garlaren.taxiu.utils.TimeFormatUtil
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class ShareSuccessDialog(context: Context, val info: ShareFreeDetailMineBean, val shareCallback: (platform: Int) -> Unit) :Dialog(context, R.style.dialogWithoutAnim) {

    /**
     * Inflated on first access; init passes it to setContentView first, so the countdown and the
     * click wiring always find this same view.
     */
    private val contentView: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_free_product_share_success, null) }

    internal var timerTask: CountdownTask? = null

    internal var timer: Timer? = null

    init {
        setContentView(contentView)

        window!!.setGravity(Gravity.CENTER)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes

        startCountdown()
    }

    fun startCountdown() {
        timerTask = CountdownTask()
        timer = Timer()
        // The first run is scheduled for now and then repeats every 1000 ms, so the labels are
        // filled at once instead of after a one-second gap.
        timer!!.schedule(timerTask, Date(System.currentTimeMillis()), 1000)
        setOnDismissListener(ShareDialogDismissListener2(this))
        this.contentView.findViewById<LinearLayout>(R.id.share_wechat).setOnClickListener(ShareWechatClickListener(this))
        this.contentView.findViewById<LinearLayout>(R.id.share_qq).setOnClickListener(ShareQqClickListener(this))
    }

    /**
     * A new share object is built on every click, so the logo and the order number are read from
     * info at that moment.
     */
    fun buildShareContent(): ShareContent {
        val sc1 = ShareContent()
        sc1.setTitle("帮我点一下好吗？这个活动可以免费领商品，你也可以试试")
        sc1.setText("150+件商品包邮送到家，人人都可以免费领>>")
        sc1.setImageUrl("https://pic.shop.example" + this.info.LOGO)
        sc1.setUrl("https://h5.shop.example/pet/helpBeFree.html?orderNo=" + this.info.ORDER_NO)
        sc1.setListener(ShareCallbackAdapter(this))
        return sc1
    }

    inner class CountdownTask : TimerTask() {
        override fun run() {
            ThreadUtil.runOnUiThread(object : ThreadUtil.UiTask {
                override fun run() {
                    // overTime is the milliseconds left until END_TIME_STAMP; at zero or below the
                    // dialog closes, and its dismiss listener then stops this timer.
                    val overTime = java.lang.Long.parseLong(info.END_TIME_STAMP) - System.currentTimeMillis()
                    if (overTime <= 0) {
                        this@ShareSuccessDialog.dismiss()
                        return
                    }
                    TimeFormatUtil.splitHmsByHourMinute(overTime) { hour, minute, second ->
                        this@ShareSuccessDialog.contentView.findViewById<TextView>(R.id.tv_surplus_hour).text = hour
                        this@ShareSuccessDialog.contentView.findViewById<TextView>(R.id.tv_surplus_minute).text = minute
                        this@ShareSuccessDialog.contentView.findViewById<TextView>(R.id.tv_surplus_second).text = second
                    }
                }
            })
        }
    }
}
