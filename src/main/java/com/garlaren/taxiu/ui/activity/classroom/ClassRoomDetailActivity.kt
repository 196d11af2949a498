/*
 * One classroom: its logo, title, teacher, time, price and description, with collect, share and
 * buy. Buying opens PayWayDialog; the way chosen comes back as a PayActionEvent: balance (3, 5)
 * buys at once through fetchClassroomToken, WeChat (2) hands the signed order to WeChatHelper and
 * Alipay (1) to AppManager, whose outcomes come back as PayResultEvent or PayCallback. A bought
 * class shows "已购买"; every purchase reloads the class and posts a ClassRoomEvent.
 */
package com.garlaren.taxiu.ui.activity.classroom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ClassRoomBean
import com.garlaren.taxiu.bean.WechatBean
import com.garlaren.taxiu.event.ClassRoomEvent
import com.garlaren.taxiu.event.CollectClassroomEvent
import com.garlaren.taxiu.event.PayActionEvent
import com.garlaren.taxiu.event.PayResultEvent
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.presenter.health.ClassRoomPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.utils.AppManager
import com.garlaren.taxiu.utils.WeChatHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as both the presenter's view and AppManager's pay callback, so onPaySuccess, onPayFailed
 * and onPayCancel can be reached from either path.
 */
class ClassRoomDetailActivity : BaseUIActivity(), ClassRoomPresenter.ClassRoomView, AppManager.PayCallback {

    companion object ClassRoomDetailLauncher {
        @JvmStatic
        val launcher: ClassRoomDetailLauncher
            get() = this

        @JvmStatic
        fun launch(activity: Activity, classRoomId: Int) {
            activity.startActivity(Intent(activity, ClassRoomDetailActivity::class.java).putExtra("classRoomId", classRoomId))
        }

        /**
         * start and startClassRoomDetailWithId are plain aliases of launch and build the same
         * intent.
         */
        @JvmStatic
        fun start(activity: Activity, classRoomId: Int) = launch(activity, classRoomId)

        @JvmStatic
        fun startClassRoomDetailWithId(activity: Activity, classRoomId: Int) = launch(activity, classRoomId)
    }

    var presenter: ClassRoomPresenter? = null
    var classRoomId: Int = 0

    override fun onPreInit() {
        super.onPreInit()
        presenter = ClassRoomPresenter()
        presenter?.attach(this, this)
        // Registering on the default EventBus lets the two @Subscribe methods receive events;
        // onRelease unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        // Nulled after detach, so a later callback that goes through presenter?. does nothing.
        presenter = null
        EventBus.getDefault().unregister(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
        // A missing extra gives 0, which is still sent to the presenter.
        classRoomId = intent.getIntExtra("classRoomId", 0)
    }

    override fun initView() {
        // Loading stays until showClassRoomInfo calls showContent or onInfoError shows the error
        // view.
        showLoading()
        presenter?.loadClassroomInfo(classRoomId)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_collect).setOnClickListener(ClassRoomPresenterClickListener(this))
    }

    override fun getContentLayoutId() = R.layout.activity_class_room_detail

    override fun getTitleText() = "课堂详情"

    override fun showClassRoomInfo(classRoom: ClassRoomBean) {
        ImageLoader.loadImageOrUrl(mActivity, classRoom.LOGO, findViewById<ImageView>(R.id.iv_classroom_logo))
        findViewById<TextView>(R.id.tv_classroom_title).text = classRoom.TITLE
        findViewById<TextView>(R.id.tv_classroom_teacher).text = "讲师：${classRoom.TEACHER ?: ""}"
        findViewById<TextView>(R.id.tv_classroom_time).text = "${classRoom.BEGIN_TIME ?: ""}  ${classRoom.TIME_LENGTH ?: ""}"
        // A price of 0 reads as free; any other price is printed unformatted after the yuan sign.
        findViewById<TextView>(R.id.tv_classroom_price).text = if (classRoom.PRICE == 0) "免费" else "￥${classRoom.PRICE}"
        findViewById<TextView>(R.id.tv_classroom_content).text = Html.fromHtml(classRoom.CONTENT ?: "")
        findViewById<TextView>(R.id.tv_collect).text = if (classRoom.IS_COLLECT == 1) "已收藏" else "收藏"
        findViewById<TextView>(R.id.tv_share).setOnClickListener(ShareClickListener(this, classRoom))
        val buy = findViewById<TextView>(R.id.tv_buy)
        buy.text = if (classRoom.IS_BUY == 1) "已购买" else "立即购买"
        // A bought class gets a listener that does nothing, so no second purchase can start here;
        // every reload rebinds the listener from IS_BUY.
        buy.setOnClickListener(if (classRoom.IS_BUY == 1) NoOpClickListener else RechargePayClickListener(this))
        showContent()
    }

    override fun onInfoError(msg: String) {
        showErrorView(msg)
    }

    override fun onCollectSuccess() {
        EventBus.getDefault().post(CollectClassroomEvent())
        // Reloads so the collect label follows the server's IS_COLLECT.
        presenter?.loadClassroomInfo(classRoomId)
    }

    override fun onCollectError(msg: String) {
        showErrorMessage(msg)
    }

    @Subscribe
    fun onMainEvent(event: PayActionEvent) {
        // Type 1 loads live info, type 2 enters the classroom, and any other type fetches the
        // classroom token; answers return through the view callbacks below.
        when (event.type) {
            1 -> presenter?.loadLiveInfo(classRoomId)
            2 -> presenter?.enterClassroom(classRoomId)
            else -> presenter?.fetchClassroomToken(classRoomId)
        }
    }

    @Subscribe
    fun onMainEvent(event: PayResultEvent) {
        // 0 is success, 1 failure and 2 cancel; any other status is ignored.
        when (event.status) {
            0 -> onPaySuccess()
            1 -> onPayFailed()
            2 -> showErrorMessage("取消支付")
        }
    }

    override fun showWechatShare(tip: String, wechat: WechatBean) {
        // The WechatBean is passed to WeChatHelper's pay; tip is unused.
        WeChatHelper.getInstance(mActivity).pay(wechat)
    }

    override fun onLiveInfoLoaded(liveId: String, liveToken: String) {
        // liveToken goes to AppManager's pay with this activity as callback; liveId is unused.
        AppManager.getInstance().pay(mActivity, liveToken, this)
    }

    override fun onTokenLoaded(token: String) {
        // A loaded token counts as a finished purchase, with no further payment step.
        onPaySuccess()
    }

    override fun onEnterError(msg: String) {
        showErrorMessage(msg)
    }

    override fun onPaySuccess() {
        showMessage(true, "购买成功")
        // Other screens are told through ClassRoomEvent, and the reload switches the buy button
        // through IS_BUY.
        EventBus.getDefault().post(ClassRoomEvent())
        presenter?.loadClassroomInfo(classRoomId)
    }

    override fun onPayFailed() {
        showErrorMessage("支付失败")
    }

    /**
     * A cancel from AppManager shows nothing, unlike PayResultEvent status 2.
     */
    override fun onPayCancel() {
    }
}
