/*
 * Handles the user's own profile screens and other users' pages. Each public method casts the
 * attached view to the interface it needs and returns quietly if the view does not implement it.
 * Otherwise it runs an ApiClient call through the ObservableRequest model with a matching
 * subscriber, always using the stored user id from AppSettings. Only the user-home request is
 * tracked, so a repeated load or a detach cancels the request still in flight.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.bean.UserHomeBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings

class MinePresenter<V> : BasePresenter<V, ObservableRequest>() {

    //定义接口回调
    interface IAttentionView {
        fun onSuccess(msg: String, status: Int)
        fun onError(msg: String)
    }

    //关注接口回调
    fun attention(attenId: String) {
        val mView: IAttentionView? = view as? IAttentionView
        if (mView == null) return
        // A blank id is rejected locally, e.g. "  " calls onError without any network request.
        if (attenId.isBlank()) {
            mView.onError("关注（取消关注）用户ID不能为空!")
            return
        }
        // Runs with the loading flag set, as do the password, profile and follow requests.
        model?.execute(
                ApiClient.getService().attendUser(attenId, AppSettings.getUserId()),
                AttentionSubscriber(this, mView, context, true)
        )
    }

    //取用户主页数据
    interface IUserHomeView {
        fun showUserHome(bean: UserHomeBean)
        fun showError(s: String)
    }

    /**
     * Holds the latest user-home subscriber so loadUserHome and detach can cancel it; it is null
     * before the first load and after detach.
     */
    private var subscriber: ApiSubscriber<BaseResult<UserHomeBean>>? = null

    override fun onInit() {
        model = ObservableRequest()
    }

    override fun detach() {
        super.detach()
        // Cancels an unfinished user-home request so its result does not reach a detached view.
        subscriber?.let {
            it.unsubscribe()
            subscriber = null
        }
    }

    //加载用户主页数据
    fun loadUserHome() {
        val mView: IUserHomeView? = view as? IUserHomeView
        if (mView == null) return
        // A second load cancels the first, so only the newest response calls showUserHome.
        subscriber?.let {
            it.unsubscribe()
        }
        model?.execute(
                ApiClient.getService().getUserHome(AppSettings.getUserId()),
                UserHomeSubscriber(mView).also {
                    subscriber = it
                }
        )
    }

    //取用户基本信息
    interface IUserInfoView {
        fun showUserInfo(bean: UserBean)
        fun showError(s: String)
    }

    //加载用户基本信息
    fun loadUserInfo() {
        // Its subscriber is built without a context or loading flag, as are the user-home and
        // other-user subscribers.
        val mView: IUserInfoView = view as? IUserInfoView ?: return
        model?.execute(
                ApiClient.getService().getUserInfo(AppSettings.getUserId()),
                UserInfoSubscriber(mView)
        )
    }

    //修改用户密码
    interface IUpdatePwdView {
        fun onUpdateSuccess()
        fun onUpdateError(msg: String)
    }

    fun updatePassword(newPassword: String, oldPassword: String) {
        val mView: IUpdatePwdView = view as? IUpdatePwdView ?: return
        model?.execute(
                ApiClient.getService().updatePassword(AppSettings.getUserId(), newPassword, oldPassword),
                UpdatePwdSubscriber(this, mView, context, true)
        )
    }

    interface IUpdateUserView {
        fun onUpdateError(msg: String)
        fun onUpdateSuccess()
    }

    fun updateUser(birthday: String, gender: Int, logo: String, nickname: String, pet_time: String, tag: String, username: String) {
        val mView: IUpdateUserView = view as? IUpdateUserView ?: return
        // logo and nickname are also handed to the subscriber so it can update the cached user
        // once the server accepts them.
        model?.execute(
                ApiClient.getService().updateUserInfo(birthday, gender, logo, nickname, pet_time, tag, username, AppSettings.getUserId()),
                UpdateUserSubscriber(this, logo, nickname, mView, context, true)
        )
    }

    /**
     * IView拓展
     */
    interface IOtherView : IAttentionView {

        /**
         * 数据操作
         */
        fun showUser(user: UserBean)

        /**
         * 操作失败
         */
        fun onError2(message: String)

        /**
         * 操作成功
         */
        fun onBlacklistToggled()

        /**
         * 操作失败
         */
        fun onBlacklistError(message: String)
    }

    /**
     * 加载用户信息
     */
    fun loadOtherUser(otherUserId: String) {
        val mView: IOtherView? = view as? IOtherView
        if (mView == null) return
        // Results go to showUser or onError2, and connection failures also reach onError2 through
        // OtherUserSubscriber.
        model?.execute(
                ApiClient.getService().getOtherUserInfo(AppSettings.getUserId(), otherUserId),
                OtherUserSubscriber(this, mView)
        )
    }

    /**
     * 拉黑某人（或者解除拉黑）
     *
     */
    fun toggleBlacklist(otherUserId: String) {
        val mView: IOtherView? = view as? IOtherView
        if (mView == null) return
        // Calls addToBlacklist, not attention, and reports through onBlacklistToggled or
        // onBlacklistError instead of the inherited IAttentionView callbacks.
        model?.execute(
                ApiClient.getService().addToBlacklist(AppSettings.getUserId(), otherUserId),
                BlacklistToggleSubscriber(this, mView, context, true)
        )
    }
}
