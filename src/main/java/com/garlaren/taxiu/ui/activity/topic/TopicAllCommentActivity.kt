/*
 * Hosts a TopicAllCommentFragment for the topic whose id arrives in the intent extra "topicId",
 * inside the shared container layout under a default toolbar.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.topic.TopicAllCommentFragment

class TopicAllCommentActivity : BaseUIActivity() {

    companion object Factory {
        /**
         * Stores the id under the same "topicId" key that topicId reads back.
         */
        fun launch(activity: Activity, topicId: Int) {
            val intent = Intent(activity, TopicAllCommentActivity::class.java)
            intent.putExtra("topicId", topicId)
            activity.startActivity(intent)
        }
    }

    /**
     * Falls back to -1 when the extra is absent; it is read lazily, when initView first passes it
     * to the fragment.
     */
    private val topicId by lazy { intent.getIntExtra("topicId", -1) }
    override fun initListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, TopicAllCommentFragment.create(topicId))
                .commit()
    }

    override fun getTitleText(): String {
        return "评论"
    }

}
