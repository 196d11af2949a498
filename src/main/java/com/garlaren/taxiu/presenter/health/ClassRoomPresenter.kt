/*
 * Drives a live classroom screen: each method pairs one ApiClient call, keyed by the login user id
 * and a classroom id, with its own observer and runs it on the ObservableRequest model from
 * onInit. Results return through ClassRoomView, and the live-info and token observers both report
 * failure through onEnterError. Nothing here orders the calls; the screen decides when to load
 * info, enter, load live info or fetch a token.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.ClassRoomBean
import com.garlaren.taxiu.bean.WechatBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class ClassRoomPresenter : BasePresenter<ClassRoomPresenter.ClassRoomView, ObservableRequest>() {


    /**
     * 直播间对应的view接口
     */
    interface ClassRoomView {
        fun showClassRoomInfo(classRoom: ClassRoomBean)

        fun onInfoError(msg: String)

        fun onCollectSuccess()
        fun onCollectError(msg: String)

        fun showWechatShare(tip: String, wechat: WechatBean)
        fun onEnterError(msg: String)

        fun onLiveInfoLoaded(liveId: String, liveToken: String)

        fun onTokenLoaded(token: String)
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    /**
     * 收藏直播间
     */
    fun collectClassroom(classroomId: String) {
        model?.execute(ApiClient.getService().collectTaxiu(AppSettings.getLoginUserId(), "3", classroomId), TaxiuDetailSubscriber(this, context, true))
    }

    /**
     * 进入直播间
     */
    fun enterClassroom(classroomId: Int) {
        model?.execute(ApiClient.getService().buyClassRoomByWechat(AppSettings.getLoginUserId(), classroomId, 2), WechatDetailSubscriber(this, context, true))
    }

    fun loadLiveInfo(classroomId: Int) {
        model?.execute(ApiClient.getService().buyClassRoom(AppSettings.getLoginUserId(), classroomId, 1), ClassRoomJoinObserver(this, context, true))
    }

    /**
     * 拉直播间
     */
    fun loadClassroomInfo(classroomId: Int) {
        // Built without a context or loading flag, unlike the other calls here; its observer
        // supplies its own fallback error text.
        model?.execute(ApiClient.getService().getClassRoomDetail(AppSettings.getLoginUserId(), classroomId), ClassRoomInfoObserver(this))
    }

    fun fetchClassroomToken(classroomId: Int) {
        model?.execute(ApiClient.getService().buyClassRoomByBalance(AppSettings.getLoginUserId(), classroomId, 3), ClassRoomTokenObserver(this, context, true))
    }

}
