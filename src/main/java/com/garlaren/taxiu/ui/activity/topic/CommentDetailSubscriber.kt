/*
 * Receives a comment's detail from the server. On success the detail is given to the activity's
 * comment fragment, and the fragment is placed into fl_comment. On a failure code or a connection
 * error an error view is shown instead.
 */
package com.garlaren.taxiu.ui.activity.topic

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentDetailBean

class CommentDetailSubscriber(private val activity: TopicPeopleCommentActivity) : ApiSubscriber<BaseResult<CommentDetailBean>>() {

    /**
     * A failed request shows a fixed connection message, not any text from the server.
     */
    override fun onError(throwable: Throwable?) {
        activity.apply {
            showErrorView("连接服务器失败")
        }
    }

    override fun onSuccess(result: BaseResult<CommentDetailBean>) {
        if (0 == result.code) {
            activity.apply {
                showContent()
                commentFragment.setDetail(result.data)
                supportFragmentManager.beginTransaction().replace(R.id.fl_comment, commentFragment).commit()
            }
        } else {
            activity.apply {
                showErrorView(result.msg)
            }
        }
    }

}
