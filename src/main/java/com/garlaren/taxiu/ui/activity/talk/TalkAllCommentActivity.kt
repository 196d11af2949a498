/*
 * All answers of a question (TalkAllCommentFragment).
 */
package com.garlaren.taxiu.ui.activity.talk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.talk.TalkAllCommentFragment

/**
 * The question id and flags come only from the launch extras, and all of them are handed straight
 * to the fragment.
 */
class TalkAllCommentActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_container

    override fun getTitleText(): String = "全部答案"

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // With no extras present, the fragment gets a null talkId, isMine false and isSure 0.
        supportFragmentManager.beginTransaction().replace(R.id.content, TalkAllCommentFragment.newInstance(
                intent.getStringExtra("talkId"), intent.getBooleanExtra("isMine", false), intent.getIntExtra("isSure", 0))).commit()
    }

    override fun initListener() {
    }

    companion object {
        /**
         * Writes the three extras under the same keys that initView reads back.
         */
        fun start(activity: Activity, talkId: String, isMine: Boolean, isSure: Int) {
            activity.startActivity(Intent(activity, TalkAllCommentActivity::class.java)
                    .putExtra("talkId", talkId).putExtra("isMine", isMine).putExtra("isSure", isSure))
        }
    }
}
