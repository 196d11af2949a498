/*
 * Loads the friends who joined a share order and ticks the view once a second. attach creates a
 * TimerTask that calls view.tick immediately and then every 1000 ms on the Timer's thread, and
 * detach cancels both the task and the Timer. loadOrderFriends sends its request through the model
 * created in onInit, and ShareFriendsCallback passes the list or the error back.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.FreeShareFriendBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class ShareFriendsPresenter : BasePresenter<ShareFriendsPresenter.ShareFriendsView, ObservableRequest>() {
    private var refreshTask: ShareFriendsRefreshTask? = null
    private val timer = Timer()

    override fun attach(context: Context, view: ShareFriendsView) {
        super.attach(context, view)
        refreshTask = ShareFriendsRefreshTask()
        timer.schedule(refreshTask, Date(System.currentTimeMillis()), 1000)

    }

    public override fun onInit() {
        model = ObservableRequest()
    }

    public override fun detach() {
        super.detach()
        refreshTask?.cancel()
        refreshTask = null
        // A cancelled Timer rejects any further schedule call, so this presenter instance cannot
        // be attached again after detach.
        timer.cancel()
    }

    fun loadOrderFriends(orderId: Int) {
        model?.let {
            val call = ApiClient.getService().getFreeShareFriendList(AppSettings.getLoginUserId(), orderId)
            it.execute(call, ShareFriendsCallback(this@ShareFriendsPresenter, context, true))
        }
    }

    internal inner class ShareFriendsRefreshTask : TimerTask() {
        override fun run() {
            view?.tick()
        }
    }

    interface ShareFriendsView {
        fun tick()

        fun showFriends(friends: List<FreeShareFriendBean>)

        fun showFriendsError(msg: String)
    }
}
