/*
 * Passes the share-friends response to the view: the friend list goes to showFriends, while for
 * any code other than the two accepted ones the server message goes to showFriendsError.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.FreeShareFriendBean

class ShareFriendsCallback(private val presenter: ShareFriendsPresenter, context: Context, showLoading: Boolean) : ApiSubscriber<BaseResult<List<FreeShareFriendBean>>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<List<FreeShareFriendBean>>) {
        // Code 10000 is handled like success; missing data shows as an empty list.
        if (result.code == 0 || result.code == 10000) {
            // showFriends always receives a non-null list, so the view needs no null check.
            presenter.view?.showFriends(result.data ?: ArrayList())
        } else {
            presenter.view?.showFriendsError(result.msg)
        }
    }
}
