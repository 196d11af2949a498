/*
 * Hosts a ViewPager of MessageFragment pages, one per tabTitles entry, tied to a SlidingTabLayout.
 * The intent's NoticeBean decides which tabs get flagged, and its "pos" extra picks the opening
 * page. Page selections are forwarded to the tab layout, and the back icon leaves through
 * CloseClickListener.
 */
package com.garlaren.taxiu.ui.activity.message

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.widget.ImageView
import com.flyco.tablayout.SlidingTabLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.NoticeBean
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.message.MessageFragment

class MessageActivity : BaseActivity() {
    /**
     * Starts as an empty bean but is overwritten in getLayoutId; a missing extra makes it null,
     * and then initView flags no tab.
     */
    private var noticeBean:NoticeBean? = NoticeBean()
    private val tabTitles = arrayOf("订单", "通知", "宠秀", "宠友帮", "知识库")

    /**
     * The page count comes from this array, so adding a title adds a page.
     */
    val getTabTitles: Array<String>
        get() = tabTitles

    override fun getLayoutId(): Int {
        noticeBean = intent.getSerializableExtra("NOTICE_FLAG") as NoticeBean?
        return R.layout.activity_message_index
    }

    override fun initView() {
        findViewById<ViewPager>(R.id.view_pager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return this@MessageActivity.getTabTitles.size
            }

            override fun getItem(position: Int): Fragment {
                // Fragment types are 1-based: page 0 (订单) builds newInstance(1), and page 4 builds
                // newInstance(5).
                return MessageFragment.newInstance(position + 1)
            }
        }
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(viewpagerChangeListener())
        findViewById<SlidingTabLayout>(R.id.tab_layout).a(findViewById(R.id.view_pager), tabTitles)

        // 有新消息的标签做标记

        if(noticeBean!=null) {
            // Each flag maps to the tab at the same index in tabTitles, 1 to 4; tab 0 has no flag
            // here.
            if (noticeBean!!.systemNewsStatus) {
                findViewById<SlidingTabLayout>(R.id.tab_layout).b(1)
                findViewById<SlidingTabLayout>(R.id.tab_layout).a(1, 22, 5)
            }
            if (noticeBean!!.showNewsStatus) {
                findViewById<SlidingTabLayout>(R.id.tab_layout).b(2)
                findViewById<SlidingTabLayout>(R.id.tab_layout).a(2, 22, 5)
            }
            if (noticeBean!!.questionNewsStatus) {
                findViewById<SlidingTabLayout>(R.id.tab_layout).b(3)
                findViewById<SlidingTabLayout>(R.id.tab_layout).a(3, 15, 5)
            }
            if (noticeBean!!.topicNewsStatus) {
                findViewById<SlidingTabLayout>(R.id.tab_layout).b(4)
                findViewById<SlidingTabLayout>(R.id.tab_layout).a(4, 15, 5)
            }
        }

        // Set after the adapter is attached so the index refers to existing pages; pos defaults to
        // 0 when the intent or the "pos" extra is missing.
        findViewById<ViewPager>(R.id.view_pager).currentItem = pos
    }

    private val pos: Int by lazy {
        intent?.getIntExtra("pos", 0) ?: 0
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {
        findViewById<ImageView>(R.id.message_back).setOnClickListener(CloseClickListener(this))

    }

    /**
     * viewpager滑动
     */
    inner class viewpagerChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Passes every newly selected page index to the tab layout so it follows swipes.
            findViewById<SlidingTabLayout>(R.id.tab_layout).a(position)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    companion object {
    }
}
