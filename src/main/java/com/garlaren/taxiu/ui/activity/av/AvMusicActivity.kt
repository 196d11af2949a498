/*
 * Music picker screen with a pager of four tab lists: three categories and "本地". It owns one media
 * player and exposes playMusic, mediaPath and playIndex to callers. playMusic resets the player
 * and prepares the track asynchronously. onPrepared starts it, and onCompletion calls playMusic
 * again with the same index and path, so a track loops. onPause and onResume act only from the
 * matching player status, and onDestroy stops and releases the player. Fragments built by the
 * pager are kept in mFragments so a page switch can refresh the selected list's adapter.
 */
package com.garlaren.taxiu.ui.activity.av

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.text.TextUtils

import com.flyco.tablayout.SlidingTabLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.fragment.classroom.AvLocalMusicFragment
import com.garlaren.taxiu.ui.fragment.classroom.AvMusicFragment
import com.garlaren.taxiu.utils.av.ManagedMediaPlayer

import java.io.IOException

/**
 * @describe :选择音乐界面
 */
class AvMusicActivity : BaseUIActivity(), MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private var viewPager: ViewPager? = null
    private var tabLayout: SlidingTabLayout? = null

    /**
     * Path and index from the last playMusic call; public to read but set only by playMusic, and
     * updated there even when the path is empty.
     */
    var mediaPath: String? = null
        private set
    var playIndex: Int? = null
        private set
    override fun getHeaderLayoutId(): Int {
        return R.layout.base_toolbar_dark
    }

    override fun getTitleText(): String {
        return "选择音乐"
    }

    override fun getContentLayoutId(): Int = R.layout.activity_av_music

    /**
     * Although declared lazy, the init block touches it, so the player is created while the
     * activity is constructed.
     */
    private val mMediaPlayer: ManagedMediaPlayer by lazy { ManagedMediaPlayer() }

    private fun getPlayerStatus(): ManagedMediaPlayer.Status {
        return mMediaPlayer.status
    }

    /**
     * All three player callbacks come back to this activity, which ties playback flow to the
     * methods below.
     */
    init {
        mMediaPlayer.setMOnCompletionListener(this)
        mMediaPlayer.setMOnPreparedListener(this)
        mMediaPlayer.setMOnErrorListener(this)
    }

    /**
     * playIndex is non-null here because completion follows a prepare, and only playMusic starts
     * one after setting playIndex.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        playMusic(playIndex!!, mediaPath)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mMediaPlayer != null) {
            mMediaPlayer.stop()
            mMediaPlayer.release()
        }
    }

    override fun onPause() {
        super.onPause()
        //如果播放器的状态非playing直接返回
        if (getPlayerStatus() != ManagedMediaPlayer.Status.PLAYING) {
            return
        }
        //暂停播放
        mMediaPlayer!!.pause()
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
    }

    override fun onResume() {
        super.onResume()
        //如果播放器的状态非paused直接返回
        if (getPlayerStatus() != ManagedMediaPlayer.Status.PAUSED) {
            return
        }
        //开始播放
        mMediaPlayer!!.start()
    }


    override fun initDefaultToolbar() {
        super.initDefaultToolbar()
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.back_white_style)
    }

    /**
     * Relies on initData having already assigned viewPager and tabLayout; the !! calls throw
     * otherwise.
     */
    override fun initView() {
        val collectAdapter = MyCollectAdapter(supportFragmentManager)
        viewPager!!.adapter = collectAdapter
        tabLayout!!.setViewPager(viewPager!!, tabTitles)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
        viewPager = findViewById(R.id.vp_viewpager_main)
        tabLayout = findViewById(R.id.tab_layout)
    }

    override fun initListener() {
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Redraws the newly shown list so it reflects changes made while another page was
            // visible.
            override fun onPageSelected(position: Int) {
                val mFragment = mFragments!![position]
                // An entry stays null until the adapter's getItem has built that page.
                if (mFragment != null) {
                    if (mFragment is AvMusicFragment) {
                        val mAdapter = mFragment.getAdapter()

                        mAdapter?.notifyDataSetChanged()
                    } else if (mFragment is AvLocalMusicFragment) {
                        val mAdapter = mFragment.getAdapter()

                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })

    }

    fun playMusic(index: Int, path: String?) {
        playIndex = index
        this.mediaPath = path

        // With an empty path nothing is reset, so any track already loaded keeps its state even
        // though mediaPath and playIndex changed.
        if (TextUtils.isEmpty(this.mediaPath)) {
            return
        }

        try {
            // reset returns the player to idle so a new source can be set while another track is
            // loaded.
            mMediaPlayer.reset()
            this.mMediaPlayer.setDataSource(this.mediaPath)
            // Playback starts later in onPrepared; an IOException above skips this call, so
            // nothing plays.
            this.mMediaPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Reports every error as handled and does nothing else.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return true
    }


    inner class MyCollectAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return tabTitles.size
        }

        /**
         * Titles decide the page type. Positions 0, 1 and 2 ("热门", "可爱", "动感") get AvMusicFragment
         * with 1, 2 and 3, and "本地" gets the local list.
         */
        override fun getItem(position: Int): Fragment {
            val fragment: ListFragment<*, *>
            if (tabTitles[position] == "本地") {
                fragment = AvLocalMusicFragment.newInstance()
            } else {
                fragment = AvMusicFragment.newInstance(position + 1)
            }
            // Records the fragment so onPageSelected can reach its adapter.
            mFragments!![position] = fragment
            return fragment
        }
    }

    /**
     * Array order fixes both tab order and the number each online page receives.
     */
    private val tabTitles = arrayOf("热门", "可爱", "动感", "本地")
    private val mFragments = arrayOfNulls<Fragment>(tabTitles.size)


    companion object {

        // Opens the picker with no extras.
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, AvMusicActivity::class.java))
        }

    }
}
