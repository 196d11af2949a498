/*
 * Full-screen pictures to swipe through (PreviewPagerAdapter), opened at a given picture. showType 0
 * shows the pictures only; 1 adds a save button under each.
 */
package com.garlaren.taxiu.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity

class PictureLookActivity : BaseActivity() {

    companion object {
        private const val EXTRA_LIST = "imageList"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_TYPE = "showType"

        @JvmStatic
        @JvmOverloads
        fun launch(context: Context?, list: ArrayList<String>, position: Int = 0, showType: Int = 0) {
            val ctx = context ?: return
            val intent = Intent(ctx, PictureLookActivity::class.java)
            intent.putStringArrayListExtra(EXTRA_LIST, list)
            intent.putExtra(EXTRA_POSITION, position)
            intent.putExtra(EXTRA_TYPE, showType)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, list: ArrayList<String>, position: Int = 0, showType: Int = 0) = launch(context, list, position, showType)
    }

    @JvmField
    var imageList: ArrayList<String>? = null
    @JvmField
    var showType = 0
    private var position = 0

    override fun getLayoutId() = R.layout.activity_picture_look

    override fun initData(bundle: Bundle?) {
        // If the extra is missing, this is null. showIndex then counts 0 pictures.
        imageList = intent.getStringArrayListExtra(EXTRA_LIST)
        position = intent.getIntExtra(EXTRA_POSITION, 0)
        showType = intent.getIntExtra(EXTRA_TYPE, 0)
    }

    override fun initView() {
        val pager = findViewById<ViewPager>(R.id.view_pager)
        pager.adapter = PreviewPagerAdapter(this)
        // The start position is set after the adapter is attached, so the pager has pages to open
        // at it.
        pager.currentItem = position
        // The counter for the opening page is set here directly. Later pages set it through the
        // page change listener.
        showIndex(position)
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndex(position)
        })
    }

    private fun showIndex(index: Int) {
        // The label shows a 1-based index. For example, index 2 in a list of 5 shows "3/5". A null
        // list shows the index over 0.
        findViewById<TextView>(R.id.tv_index).text = "${index + 1}/${imageList?.size ?: 0}"
    }
}
