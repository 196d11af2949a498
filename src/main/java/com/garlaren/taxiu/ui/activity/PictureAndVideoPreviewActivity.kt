/*
 * Full-screen preview of a product's banner: its pictures (each with a save button) and, where the
 * banner has one, the video's cover; opened at the page that was tapped.
 */
package com.garlaren.taxiu.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.ui.BaseActivity

class PictureAndVideoPreviewActivity : BaseActivity() {

    companion object PreviewLauncher {
        private const val EXTRA_LIST = "banners"
        private const val EXTRA_INDEX = "index"

        @JvmStatic
        fun launch(context: Context, list: List<BannerBean>, index: Int) {
            val intent = Intent(context, PictureAndVideoPreviewActivity::class.java)
            // The list is copied into an ArrayList so that it goes in as a Serializable extra.
            // Every BannerBean in it must serialize, or starting the activity fails.
            intent.putExtra(EXTRA_LIST, ArrayList(list))
            intent.putExtra(EXTRA_INDEX, index)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * start is only a second name for launch, with the same extras.
         */
        @JvmStatic
        fun start(context: Context, list: List<BannerBean>, index: Int) = launch(context, list, index)

        @JvmStatic
        fun getActivity(activity: PictureAndVideoPreviewActivity): Activity = activity.mActivity
    }

    /**
     * The pager adapter reads this list for its page count and for each page, so it must be filled
     * before initView sets the adapter.
     */
    var banners: List<BannerBean> = emptyList()
        private set
    private var index = 0

    override fun getLayoutId() = R.layout.activity_picture_look

    @Suppress("UNCHECKED_CAST")
    override fun initData(bundle: Bundle?) {
        // A missing extra becomes an empty list, which gives an empty pager. The elements are cast
        // without any check.
        banners = (intent.getSerializableExtra(EXTRA_LIST) as? List<BannerBean>).orEmpty()
        index = intent.getIntExtra(EXTRA_INDEX, 0)
    }

    override fun initView() {
        val pager = findViewById<ViewPager>(R.id.view_pager)
        pager.adapter = PictureAndVideoPreviewActivityInitListener1(this)
        // The start page is set after the adapter, so the pager already has the pages to open at
        // index.
        pager.currentItem = index
    }

    override fun initListener() {
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
    }
}
