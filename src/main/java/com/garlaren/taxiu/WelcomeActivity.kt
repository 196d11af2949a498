/*
 * Shows five full-screen guide images in a swipeable pager and ends the guide through either the
 * skip label or a button that appears only on the last image. The page-change listener stores the
 * latest scrolled page in currentPosition and shows or hides that button. Both click listeners
 * call finishGuide, which clears the first-enter flag, sends an analytics event with
 * currentPosition and the way the guide ended, then opens MainActivity and closes this screen.
 * initData hides the system bars in a way that depends on the platform version.
 */
package com.garlaren.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.json.JSONException
import org.json.JSONObject

/**
 * Purpose:引导页
 */
class WelcomeActivity : BaseActivity() {

    /**
     * Page index last reported by onPageScrolled, sent as guide_skip; it stays 0 if the user skips
     * from the first image without scrolling.
     */
    var currentPosition: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun initView() {
        val images = intArrayOf(R.mipmap.welcome_1, R.mipmap.welcome_2, R.mipmap.welcome_3, R.mipmap.welcome_4, R.mipmap.welcome_5)
        val viewPager = findViewById<View>(R.id.view_pager) as ViewPager
        viewPager.adapter = object : PagerAdapter() {

            override fun getCount(): Int {
                return images.size
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // Each page's key object is its ImageView itself, so an identity check matches the
                // value returned by instantiateItem.
                return view === `object`
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Inflated with attachToRoot false because the view is added to the container
                // explicitly below, which instantiateItem is required to do.
                val imgView = LayoutInflater.from(mActivity).inflate(R.layout.layout_welcome, container, false) as ImageView
                imgView.setImageResource(images[position])
                container.addView(imgView)
                return imgView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Removes the view that instantiateItem added, keeping the pager's children in
                // step with the pages it holds.
                container.removeView(`object` as View)
            }
        }

        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // During a drag, position is the left-most visible page, so dragging back from the
                // last image reports the previous index and hides the button; with five images,
                // the button shows only at position 4.
                currentPosition = position
                if (position == images.size - 1) {
                    findViewById<View>(R.id.welcome_now).visibility = View.VISIBLE
                    // A new listener is attached on every scroll callback at the last page, and
                    // each one replaces the previous listener.
                    findViewById<View>(R.id.welcome_now).setOnClickListener(NowClickListener(this@WelcomeActivity))
                } else {
                    findViewById<View>(R.id.welcome_now).visibility = View.GONE
                }
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * 点击现在体验或跳过的处理
     *
     * @param isNow 是否点击了立即体验
     */
    private fun finishGuide(isNow: Boolean) {
        // Clearing the flag makes LoadDataSubscriber skip this guide on later launches.
        AppSettings.setFirstEnter(false)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("guide_skip", currentPosition)
            jsonObject.put("immediate_experience_click", isNow)
            // A JSONException from put is only printed, so the navigation below still runs.
            SensorsDataAPI.sharedInstance().track("Guide_Page_Slide", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        MainActivity.launch(mActivity)
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // On API 12 through 18 the decor view's flags request hidden navigation and status bars;
        // from API 19 on, the status and navigation bars are hidden with sticky immersive mode, so
        // swiping shows them only temporarily.
        if (Build.VERSION_CODES.HONEYCOMB_MR1 <= Build.VERSION.SDK_INT && Build.VERSION_CODES.JELLY_BEAN_MR2 >= Build.VERSION.SDK_INT) {//设置全屏
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
            decorView.systemUiVisibility = option
        }
    }

    /**
     * Keeps a reference to the activity so the click can reach the private finishGuide, which a
     * nested class is allowed to call.
     */
    private class NowClickListener(activity: WelcomeActivity) : View.OnClickListener {

        private val owner: WelcomeActivity

        init {
            owner = activity
        }

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            owner.finishGuide(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun initListener() {
        // Skipping calls finishGuide with false, which separates it from the last-page button in
        // the analytics event.
        findViewById<View>(R.id.tv_skip).setOnClickListener(SkipClickListener(this))
    }

    private class SkipClickListener : View.OnClickListener{

        private val activity: WelcomeActivity

        constructor(activity: WelcomeActivity) {
            this.activity = activity
        }

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            activity.finishGuide(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    companion object {

        /**
         * Called by LoadDataSubscriber when the first-enter flag is still set.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        }
    }
}
