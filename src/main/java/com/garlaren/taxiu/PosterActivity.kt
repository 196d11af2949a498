/*
 * Shows a full-screen poster image whose path comes from AppSettings, sends view and click events
 * to the Sensors Data analytics SDK, and then opens MainActivity. initData binds the views, loads
 * the image and tracks the view. initListener wires the clicks and starts a countdown. onClick
 * then either opens the poster's target in WebActivity or skips to the main screen. Both click
 * paths cancel the shared timer, and the activity finishes itself whenever it leaves for
 * MainActivity or is restarted.
 */
package com.garlaren.taxiu

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

class PosterActivity : BaseActivity(), View.OnClickListener {
    override fun initView() {

    }

    /**
     * Only the skip path sets this to true, so the click event reports operation "yes" for a skip
     * and "no" for a tap on the poster.
     */
    private var cliked: Boolean = false
        get() = field

    lateinit var timer : CountDownTimer
    lateinit var mImageView: ImageView
    lateinit var mLinearLayout : LinearLayout
    lateinit var mTextView: TextView

    override fun initData(savedInstanceState: Bundle?) {
        mImageView = findViewById(R.id.iv_poster)
        mLinearLayout = findViewById(R.id.linear_layout_poster)
        mTextView = findViewById(R.id.poster_time_down)

        Glide.with(this)
                .asBitmap()
                .load("https://pic.cdn.example"+AppSettings.getPosterPageURL())
                .into(mImageView)

        try {
            val json = JSONObject()
            json.put("screen_name", AppSettings.getPosterURL())
            SensorsDataAPI.sharedInstance().track("Ad_Page_Viewscreen", json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun initListener() {
        mImageView.setOnClickListener(this)
        mLinearLayout.setOnClickListener(this)

        // Runs five seconds in one-second ticks; onClick calls cancel on this lateinit property,
        // so it must be assigned before any click is handled.
        timer = PosterCountDownTimer(this, 5000, 1000)
        timer.start()

    }

    override fun onClick(v: View?) {
        if (v == mImageView) {
            // Without a target URL the poster is not clickable
            if (AppSettings.getPosterURL().isEmpty()) {
               return
            } else {
                timer.cancel()
                WebActivity.startWeb(this.mActivity, 0, AppSettings.getPosterURL())

            }
        } else if (v == mLinearLayout) {
            timer.cancel()
            cliked = true
            goToMain()
        }

        // Reached after a skip or a poster tap that has a URL; a poster tap with an empty URL has
        // already returned and sends no event.
        try {
            val json = JSONObject()
            json.put("screen_name", AppSettings.getPosterURL())
            json.put("operation", if(cliked)"yes" else "no")
            SensorsDataAPI.sharedInstance().track("Ad_Page_Click", json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun getLayoutId(): Int {
      return R.layout.activity_poster
    }

    override fun onDestroy() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
        super.onDestroy()
    }

    /**
     * Coming back to this screen, such as after returning from WebActivity, goes straight to
     * MainActivity instead of showing the poster again.
     */
    override fun onRestart() {
        LogUtils.i("PosterActivity", "OnRestart")
        goToMain()
        finish()
        super.onRestart()
    }

    fun goToMain() {
        MainActivity.launch(this.mActivity)
        finish()
    }
}
