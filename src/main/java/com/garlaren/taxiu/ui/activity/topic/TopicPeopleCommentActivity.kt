/*
 * Shows one comment and its replies. The intent supplies type and commentId, and type picks the
 * comment service from CommentServiceFactory. initView requests that comment's detail for the
 * current user, composed with SchedulerTransformers.applySchedulers, and hands the result to
 * CommentDetailSubscriber.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.topic.TopicPeopleCommentFragment
import com.garlaren.taxiu.utils.comment.CommentServiceFactory
import kotlinx.android.synthetic.main.activity_topic_people_recommend.*

class TopicPeopleCommentActivity : BaseUIActivity() {




    override fun initListener() {
        tv_reply.setOnClickListener(PeopleReplyClickListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_topic_people_recommend
    }

    override fun initView() {
        showContent()
        commentApi.getCommentDetail(AppSettings.getUserId(), commentId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(CommentDetailSubscriber(this))
    }

    // Lazy, so the service is chosen when initView first uses it, once commentType can be read
    // from the intent.
    val commentApi by lazy { CommentServiceFactory.serviceFor(commentType) }
    val commentType by lazy { intent.getIntExtra("type", 0) }
    // The extra must be present: the declared non-null type makes a missing value fail on first
    // read.
    val commentId: String by lazy { intent.getStringExtra("commentId") }
    val commentFragment by lazy { TopicPeopleCommentFragment.newInstance(commentType, commentId) }







    override fun getTitleText(): String {
        return "回复"
    }

    companion object Factory {
        /**
         * The "type" and "commentId" keys must match those read by commentType and commentId.
         */
        fun launch(activity: Activity, title: String, type: Int, commentId: String) {
            val intent = Intent(activity, TopicPeopleCommentActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("commentId", commentId)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }

    }
}
