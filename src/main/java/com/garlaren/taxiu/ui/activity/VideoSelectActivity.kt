/*
 * Lists videos loaded by VideoUtils and sends the one tapped either to trimming or straight to
 * editing. loadData asks VideoUtils for the list, and the callback status decides between an error
 * view and binding a VideoAdapter. The adapter's click callback then picks the next screen by
 * duration. Other screens open this one through start.
 */
package com.garlaren.taxiu.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.VideoAdapter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.av.AvEditActivity
import com.garlaren.taxiu.utils.video.VideoUtils

class VideoSelectActivity : BaseUIActivity() {

    override fun initView() {
        showLoading()
        // 0: loaded, 1: loading failed, 2: no videos found
        VideoUtils.loadVideoList(mActivity) { i, list ->
            when (i) {
                2 -> showErrorView("暂无视频")
                1 -> showErrorView("获取视频失败")
                0 -> {
                    showContent()
                    val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
                    recyclerView.adapter = VideoAdapter(mActivity, list) { _, info ->
                        // videos longer than 15 seconds have to be trimmed first
                        if (info.duration > 15 * 1000) {
                            // Duration is in milliseconds. A 15000 ms clip goes straight to
                            // AvEditActivity, while a 15001 ms clip goes to the trimmer, which
                            // opens the editor itself once trimming succeeds.
                            VideoTrimmerActivity.start(mActivity, info.videoPath)
                        } else {
                            AvEditActivity.start(mActivity, info.videoPath)
                        }
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {}

    override fun getContentLayoutId(): Int {
        return R.layout.activity_video_select
    }

    override fun getTitleText(): String {
        return "本地视频"
    }

    companion object {

        fun start(activity: Context) {
            activity.startActivity(Intent(activity, VideoSelectActivity::class.java))
        }

    }

}
