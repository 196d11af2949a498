/*
 * "My topics": the topics I joined (MineTopicListFragment).
 */
package com.garlaren.taxiu.ui.activity.mine.published

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.topic.MineTopicListFragment

/**
 * Title-bar host for MineTopicListFragment. launch starts it without extras.
 */
class MineJoinTopicActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_container

    override fun getTitleText(): String = "我的话题"

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // The fragment is replaced, not added, so a fragment already in R.id.content, such as one
        // restored after recreation, is swapped out instead of being stacked under the new one.
        supportFragmentManager.beginTransaction().replace(R.id.content, MineTopicListFragment.create()).commit()
    }

    override fun initListener() {
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, MineJoinTopicActivity::class.java))
        }
    }
}
