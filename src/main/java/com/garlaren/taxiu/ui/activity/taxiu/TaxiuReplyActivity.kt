/*
 * Shows the replies to one comment. The launcher sends the comment id as an int extra and the
 * publisher bean as a serializable extra. The activity places a reply-list fragment for that id
 * and builds its title from the bean's reply count.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.taxiu.TaxiuReplyListFragment

class TaxiuReplyActivity : BaseUIActivity() {

    /**
     * Throws if the intent has no extras or the extra is not a CommentReplyBean. Otherwise the
     * cast bean is cached after the first read.
     */
    private val publisherInfoLazy by lazy { intent.extras!!.getSerializable("publisherInfo") as CommentReplyBean }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, TaxiuReplyListFragment.newInstance(intent.getIntExtra("commentId", -1)))
            .commit()
    }

    override fun initListener() {

    }

    override fun getContentLayoutId() = R.layout.activity_container

    /**
     * Falls back to 0 when REPLY_DATA or its NUM is null, so a bean without reply data is titled
     * as zero replies.
     */
    override fun getTitleText() = "共${requirePublisherInfo().REPLY_DATA?.NUM ?: 0}条回复"

    fun getPublisherInfo() = requirePublisherInfo()

    private fun requirePublisherInfo() = publisherInfoLazy

    companion object ReplyLauncher {

        fun start(activity: Activity, commentId: Int, publisherInfo: CommentReplyBean) {
            val intent = Intent(activity, TaxiuReplyActivity::class.java)
            intent.putExtra("commentId", commentId)
            val bundle = Bundle()
            bundle.putSerializable("publisherInfo", publisherInfo)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
