/*
 * Plays one video URL, received by intent, in a screen laid out under the system bars. start packs
 * the URL with width and height extras, and initData reads back only the URL, passes it to the
 * player view, then clicks its start button so playback begins without user input.
 */
package com.garlaren.taxiu.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.jzvd.Jzvd
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_video_watch.*

class VideoActivity : BaseActivity() {

	// Stays empty until initData fills it from the "videoUrl" extra.
	private var videoUrl: String = ""

	companion object Launcher {

		/**
		 * width and height default to 0 and are stored as extras, but this class never reads them.
		 */
		fun start(activity: Activity, videoUrl: String, width: Int = 0, height: Int = 0) {
			val intent = Intent(activity, VideoActivity::class.java)
			intent.putExtra("videoUrl", videoUrl)
			intent.putExtra("width", width)
			intent.putExtra("height", height)
			activity.startActivity(intent)
		}

	}

	override fun getLayoutId() = R.layout.activity_video_watch

	override fun initView() {

	}

	override fun initData(bundle: Bundle?) {
		val window = window
		val decorView = window.decorView
		// These flags let content draw behind the status and navigation bars without hiding the
		// bars.
		val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		decorView.systemUiVisibility = option
		videoUrl = intent.getStringExtra("videoUrl")
		// 2: full-screen player mode
		videoplayer.a(videoUrl, "", 2)
		// This runs after the player is given the URL, so the click has something to play.
		videoplayer.startButton.performClick()
	}

	override fun initListener() {
	}

	override fun onBackPressed() {
		if (Jzvd.b()) {
			return
		}
		super.onBackPressed()
	}

	override fun onPause() {
		super.onPause()
		Jzvd.z()
	}


}
