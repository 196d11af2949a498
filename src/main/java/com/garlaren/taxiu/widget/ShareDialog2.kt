/*
 * Shows a centered dialog that asks the user to invite more people for the order in info, with
 * WeChat and QQ share buttons. The init block sets the content, sizes the window to wrap content,
 * then calls setupViews. setupViews fills in the text, starts a one-second Timer whose task posts
 * a CountDownTickListener tick to the UI thread, and wires the click handlers. Every share outcome dismisses the
 * dialog, which stops the countdown, and then passes a code to shareCallback: 0 for complete, 1
 * for error and 2 for cancel.
 */
package com.garlaren.taxiu.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.sharesdk.framework.Platform
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtil
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean
import com.garlaren.taxiu.utils.TrackingReporter
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * 分享对话框
 */
class ShareDialog2(context: Context, val info: ShareFreeDetailMineBean, val shareCallback: (i: Int) -> Unit) : Dialog(context, R.style.dialogWithoutAnim) {
    // 布局文件
    val mContentView by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_free_product_share, null) }
    init {
        setContentView(mContentView)
        // 设置居中
        window!!.setGravity(Gravity.CENTER)
        // 设置宽高
        window!!.attributes.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back so that the window applies the changed width and
            // height.
            window!!.attributes = it
        }
        setupViews()
    }

    // 倒计时相关的内容
    private var timer: Timer? = null
    private var countdownTask: CountdownTask? = null
    fun setupViews() {
        // 设置文字
        mContentView.findViewById<TextView>(R.id.tv_need_share_title).text = if(info.JOIN_PEOPLE <= 0) "邀请 " else "再邀请 "
        // For example, NEED_PEOPLE 3 shows 3位.
        mContentView.findViewById<TextView>(R.id.tv_need_share_num).text = "${info.NEED_PEOPLE}位"
        // 开始倒计时
        countdownTask = CountdownTask()
        timer = Timer()
        // The first run is due at the current time, then repeats every 1000 ms, each run posting
        // one tick.
        timer?.schedule(countdownTask, Date(System.currentTimeMillis()), 1000)
        // 消失监听
        setOnDismissListener {
            // 取消倒计时
            countdownTask?.cancel()
            countdownTask = null
            // 取消定时器
            timer?.cancel()
            timer = null
        }
        // 设置点击事件
        mContentView.findViewById<LinearLayout>(R.id.share_wechat).setOnClickListener {
            // Each click builds new share content whose listener is tied to this dialog.
            buildShareClick().shareWechat()
        }
        mContentView.findViewById<LinearLayout>(R.id.share_qq).setOnClickListener {
            buildShareClick().shareQQ()
        }
    }

    /**
     * 创建分享内容
     */
    fun buildShareClick(): ShareContent {
        return ShareContent().apply {
            setTitle("帮我点一下好吗？这个活动可以免费领商品，你也可以试试")
            setText("150+件商品包邮送到家，人人都可以免费领>>")
            // The image URL appends info.LOGO to the host, and the page URL carries ORDER_NO so
            // the shared link points at this order.
            setImageUrl("https://pic.shop.example${info.LOGO}")
            setUrl("https://h5.shop.example/pet/helpBeFree.html?orderNo=${info.ORDER_NO}")
            setListener(object : ShareContent.ShareListener {
                override fun onComplete(platform: Platform?, i: Int, map: HashMap<String, Any>?) {
                    // Dismissing first fires the dismiss listener, which stops the countdown
                    // before the caller is told.
                    dismiss()
                    // Only a completed share reports the order number.
                    TrackingReporter.reportOrder(info.ORDER_NO)
                    shareCallback.invoke(0)
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    dismiss()
                    shareCallback.invoke(1)
                }

                override fun onCancel(platform: Platform?, i: Int) {
                    dismiss()
                    shareCallback.invoke(2)
                }
            })
        }
    }

    /**
     * 倒计时逻辑
     */
    inner class CountdownTask : TimerTask() {
        val shareDialog get() = this@ShareDialog2
        override fun run() {
            ThreadUtil.runOnUiThread {
                // TimerTask.run executes on the Timer's own thread, so the view update is posted
                // to the UI thread.
                CountDownTickListener(this).onTick()
            }
        }
    }
}
