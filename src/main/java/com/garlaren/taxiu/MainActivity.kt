/*
 * The main screen: a tab bar over one fragment container with the tabs home, store, taxiu, cart
 * and mine. launch(activity, tab) brings it to the front on a tab ("mall", "taxiu", "cart");
 * "exit" comes after a logout and drops the fragments that showed the old user. TabClickListener
 * switches tabs, and tabs 3 and 4 ask for a login first.
 */
package com.garlaren.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.GuideFirstActivity
import com.garlaren.taxiu.ui.activity.GuideFirstStoreActivity
import com.garlaren.taxiu.ui.activity.GuideFirstTaxiuActivity
import com.garlaren.taxiu.ui.activity.HomeActivity
import com.garlaren.taxiu.ui.activity.topic.TopicIndexActivity
import com.garlaren.taxiu.ui.fragment.CartFragment
import com.garlaren.taxiu.ui.fragment.HomeFragment
import com.garlaren.taxiu.ui.fragment.PersonFragment
import com.garlaren.taxiu.ui.fragment.TaxiuFragment
import com.garlaren.taxiu.ui.fragment.store.StoreIndexFragment

/**
 * MainActivity's tabs are fragments in one container. Each fragment is created on its first visit
 * and after that is only hidden or shown, so it keeps its state while the user switches tabs.
 */
class MainActivity : HomeActivity() {

    /**
     * TAB_NAMES[i], tabIds[i] and newTabFragment(i) must stay in the same order. Each name is both
     * a tab value that launch accepts and the tag of that tab's fragment.
     */
    companion object {
        private const val EXTRA_TAB = "tab"
        private val TAB_NAMES = arrayOf("home", "mall", "taxiu", "cart", "mine")

        @JvmStatic
        @JvmOverloads
        fun launch(activity: Activity, tab: String = "home") {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(EXTRA_TAB, tab)
            // With CLEAR_TOP and SINGLE_TOP, a MainActivity already in the task is reused and the
            // activities above it are finished. The new tab then arrives through onNewIntent
            // instead of through a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
    }

    /**
     * The tab buttons, indexed like TAB_NAMES: index 0 is home and index 4 is mine.
     */
    private val tabIds = intArrayOf(R.id.tab_home, R.id.tab_store, R.id.tab_taxiu, R.id.tab_cart, R.id.tab_mine)
    /**
     * -1 means no tab is shown. This holds before the first openTab and right after "exit" has
     * removed the fragments.
     */
    private var currentTab = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        // The first tab comes from the launching intent. An intent with no "tab" extra opens home.
        openTab(intent)
    }

    override fun initListener() {
        for (i in tabIds.indices) {
            // Each tab button gets its own listener, which is built with that button's index.
            findViewById<View>(tabIds[i]).setOnClickListener(TabClickListener(i, this))
        }
        findViewById<View>(R.id.iv_camera).setOnClickListener(CameraClickListener(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent and not the one the activity
        // was first started with.
        setIntent(intent)
        openTab(intent)
    }

    private fun openTab(intent: Intent) {
        val tab = intent.getStringExtra(EXTRA_TAB) ?: "home"
        if (tab == "exit") {
            // the old user's screens go; the next visit builds them again
            val transaction = supportFragmentManager.beginTransaction()
            // orEmpty covers a null fragment list, and null entries are skipped.
            for (fragment in supportFragmentManager.fragments.orEmpty()) {
                if (fragment != null) transaction.remove(fragment)
            }
            // The commit runs at once, so changeTab's findFragmentByTag no longer finds the
            // removed fragments and builds new ones. AllowingStateLoss keeps this from throwing
            // when the intent arrives after the state has been saved.
            transaction.commitNowAllowingStateLoss()
            // Without this reset, changeTab(0) while home was current would return early and leave
            // the container empty.
            currentTab = -1
        }
        // Unknown names fall back to home. For example, "foo" gives an indexOf of -1, and max(-1,
        // 0) gives 0.
        changeTab(Math.max(TAB_NAMES.indexOf(tab), 0))
    }

    fun changeTab(index: Int) {
        // Tapping the current tab does nothing: there is no transaction and no guide check.
        if (index == currentTab) return
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // getOrNull covers currentTab = -1, where there is no previous tab to hide.
        manager.findFragmentByTag(TAB_NAMES.getOrNull(currentTab) ?: "")?.let { transaction.hide(it) }
        val shown = manager.findFragmentByTag(TAB_NAMES[index])
        if (shown == null) {
            // The fragment is added under its tab name, so the next visit finds it by tag and only
            // shows it.
            transaction.add(R.id.main_container, newTabFragment(index), TAB_NAMES[index])
        } else {
            transaction.show(shown)
        }
        transaction.commitNowAllowingStateLoss()
        currentTab = index
        showGuide(index)
        // Only the button at index is marked as selected; every other button is cleared.
        for (i in tabIds.indices) {
            findViewById<View>(tabIds[i]).isSelected = i == index
        }
    }

    /** The first entry into home, store or taxiu shows its guide over the tab; each guide clears its flag when tapped away. */
    private fun showGuide(index: Int) {
        // The first condition that matches wins. Home's first guide is therefore checked before
        // its second, TYPE 1 guide, so each call starts at most one guide. Indices 3 and 4 never
        // show a guide.
        val guide = when {
            index == 0 && AppSettings.isFirstEnterHome() -> Intent(this, GuideFirstActivity::class.java)
            index == 0 && AppSettings.isFirstEnterHome2() -> Intent(this, GuideFirstActivity::class.java).putExtra("TYPE", 1)
            index == 1 && AppSettings.isFirstEnterStore() -> Intent(this, GuideFirstStoreActivity::class.java)
            index == 2 && AppSettings.isFirstEnterTaxiu() -> Intent(this, GuideFirstTaxiuActivity::class.java)
            else -> return
        }
        startActivity(guide)
        // Turning off the transition makes the guide appear directly over the tab, with no
        // animation.
        overridePendingTransition(0, 0)
    }

    private fun newTabFragment(index: Int): Fragment {
        // Any index above 3 gives PersonFragment, the "mine" tab.
        return when (index) {
            0 -> HomeFragment()
            1 -> StoreIndexFragment()
            2 -> TaxiuFragment()
            3 -> CartFragment()
            else -> PersonFragment()
        }
    }

    fun onHomeEntryClick() {
        changeTab(0)
    }

    /**
     * This is called through HomeActivity. Entry 0 switches to the taxiu tab at index 2, entries 1
     * to 3 open separate screens, and any other index does nothing.
     */
    override fun changeFragment(index: Int) {
        when (index) {
            0 -> changeTab(2)
            1 -> TopicIndexActivity.launch(this)
            2 -> com.garlaren.taxiu.ui.activity.talk.TalkIndexActivity.launch(this)
            3 -> com.garlaren.taxiu.ui.activity.classroom.ClassRoomIndexActivity.start(this)
        }
    }
}
