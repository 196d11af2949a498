/*
 * Joining a topic: a comment text with up to 9 pictures (picked in PhotoSelectActivity and
 * uploaded first). An empty comment is refused on the screen; PublishCommentSubscriber answers.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.PictureAdapter
import com.garlaren.taxiu.adapter.TaxiuPictureAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.api.UploadHelper
import com.garlaren.taxiu.bean.PictureBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.PhotoSelectActivity
import java.io.File

/**
 * Needs the topicId extra from start; without it topicId reads -1, and it is read once, on first
 * use in comment.
 */
class PublishTopicCommentActivity : BaseUIActivity() {

    /**
     * Shown by the grid adapter, so it is changed in place and followed by notifyDataSetChanged.
     */
    private val pictures = ArrayList<PictureBean>()
    private val topicId by lazy { intent.getIntExtra("topicId", -1) }

    override fun getContentLayoutId(): Int = R.layout.activity_publish_topic_comment

    override fun getTitleText(): String = "参与话题"

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        recyclerView.adapter = TaxiuPictureAdapter(mActivity, pictures, 9).apply {
            onPictureActionListener = object : PictureAdapter.OnPictureActionListener {
                override fun onPictureDeleted(position: Int) {}

                // The picker is asked only for the room left under 9, e.g. 7 chosen leaves 2.
                override fun onPictureSelected(position: Int) = PhotoSelectActivity.start(mActivity, 9 - pictures.size)
            }
        }
    }

    override fun initListener() {
        findViewById<View>(R.id.tv_publish).setOnClickListener { publish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 955 with RESULT_OK appends the pictureList extra; a missing extra or
        // one that is not a List adds nothing.
        if (requestCode == 955 && resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            (data?.getSerializableExtra("pictureList") as? List<PictureBean>)?.let { pictures.addAll(it) }
            findViewById<RecyclerView>(R.id.recycler_view).adapter.notifyDataSetChanged()
        }
    }

    private fun publish() {
        val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
        // Unlike a post, a comment needs text even when pictures are chosen.
        if (content.isEmpty()) {
            showErrorMessage("请输入评论内容")
            return
        }
        if (pictures.isEmpty()) {
            comment(content, "")
            return
        }
        // Pictures upload first; only on success does the comment go out with the returned url
        // string, and a failure just shows the message.
        UploadHelper.upload(mActivity, pictures.map { File(it.path) }, object : UploadHelper.UploadListener {
            override fun onSuccess(url: String) = comment(content, url)

            override fun onFailure(msg: String) = showErrorMessage(msg)
        })
    }

    private fun comment(content: String, pic: String) {
        // pic is "" for a comment without pictures.
        ApiClient.getService().commentTopic(AppSettings.getLoginUserId(), content, pic, topicId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(PublishCommentSubscriber(this, mActivity, true))
    }

    companion object {
        fun start(activity: Activity, topicId: Int) {
            activity.startActivity(Intent(activity, PublishTopicCommentActivity::class.java).putExtra("topicId", topicId))
        }
    }
}
