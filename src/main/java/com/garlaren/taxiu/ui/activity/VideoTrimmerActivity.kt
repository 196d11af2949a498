/*
 * Trims one video, whose path arrives as start's intent extra, and hands the result to the editor.
 * The layout's VideoTrimmerView does the work. initData binds this activity as its TrimCallback
 * and gives it the path, the confirm button calls trim, and the view answers through showProgress,
 * onVideoTrimmed, onTrimFailed or onCancel. The lifecycle methods keep the view in step: it is
 * paused on pause, given the back-press flag on stop and released on destroy.
 */
package com.garlaren.taxiu.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.activity.av.AvEditActivity
import com.garlaren.taxiu.utils.video.TrimCallback
import com.garlaren.taxiu.widget.VideoTrimmerView

/**
 * 视频裁剪页面
 */
class VideoTrimmerActivity : BaseActivity(), TrimCallback {

    /**
     * Read on first use, in initData, from the extra that start puts under "videoPath".
     */
    private val videoPath: String by lazy { intent.getStringExtra("videoPath") }

    /**
     * Set when the user leaves with back. super.onBackPressed finishes the activity, so onStop
     * runs afterward and forwards true to the view.
     */
    private var backPressed: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_video_trimmer
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<VideoTrimmerView>(R.id.trimmer_view).setOnTrimVideoListener(this)
        findViewById<VideoTrimmerView>(R.id.trimmer_view).setVideoPath(videoPath)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { findViewById<VideoTrimmerView>(R.id.trimmer_view).trim() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override fun onCancel() {
        DialogUtils.dismiss()
        showMessage(true, "已取消裁剪")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The translucent status flag is added before super.onCreate so that the window carries it
        // from the start. It is applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<VideoTrimmerView>(R.id.trimmer_view).release()
    }

    override fun onPause() {
        super.onPause()
        findViewById<VideoTrimmerView>(R.id.trimmer_view).pause()
        // Tells the view to restore its state when the activity comes back to the foreground.
        findViewById<VideoTrimmerView>(R.id.trimmer_view).setRestoreState(true)
    }

    override fun onStop() {
        super.onStop()
        findViewById<VideoTrimmerView>(R.id.trimmer_view).setBackPressed(backPressed)
    }

    override fun onTrimFailed() {
        DialogUtils.dismiss()
        showErrorMessage("裁剪失败")
    }

    override fun onTrimStart() {
        DialogUtils.show(mActivity, "裁剪中...")
        // keep the back key from closing the progress dialog while trimming
        DialogUtils.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK })
    }

    override fun onTrimSuccess(url: String) {
        DialogUtils.dismiss()
        if (!TextUtils.isEmpty(url)) {
            AvEditActivity.start(mActivity, url)
            // Finishing removes the trimmer from the back stack, so pressing back in the editor
            // skips it.
            finish()
        } else {
            showErrorMessage("视频不存在")
        }
    }

    companion object {

        fun start(activity: Activity, videoPath: String) {
            val intent = Intent(activity, VideoTrimmerActivity::class.java)
            intent.putExtra("videoPath", videoPath)
            activity.startActivity(intent)
        }

    }

}
