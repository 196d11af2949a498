/*
 * Shows topic lists in a tabbed pager, with one TopicListFragment per entry of categoryNames for a
 * pet category copied from AppSettings. Tapping the title switches that category between 1 and 2
 * and rebuilds the pager. The back control writes the chosen category back to AppSettings and
 * closes the screen; search opens topic search for that category.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.View

import com.garlaren.taxiu.R
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.topic.TopicListFragment
import kotlinx.android.synthetic.main.activity_topic_index.*

class TopicIndexActivity : BaseActivity(), View.OnClickListener {


    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, TopicIndexActivity::class.java))
        }
    }


    // Local copy taken at creation; AppSettings changes only when back is pressed.
    var category = AppSettings.getPetCategory()
    val categoryNames = arrayOf("常识", "疾病", "护理", "喂养", "驯养")

    var adapter: TopicAdapter? = null

    inner class TopicAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return categoryNames.size
        }

        override fun getItem(position: Int): Fragment {
            // List numbers start at 1: position 0 requests list 1 and position 4 requests list 5,
            // for the current category.
            return TopicListFragment.newInstance(position + 1, category)
        }
    }

    override fun initView() {
        setupPager()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_topic_index
    }

    override fun onClick(v: View?) {
    }

    override fun initListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Labels from the stored setting, which equals category here because both start from the
        // same read.
        topic_title_category.text = if (AppSettings.getPetCategory() == 2) "猫猫" else "狗狗"
        topic_back.setOnClickListener {
            AppSettings.setPetCategory(category)
            finish()
        }
        topic_title_category.setOnClickListener(TopicCategoryToggleListener(this))
        topic_tv_search.setOnClickListener(TopicSearchClickListener(this))

    }


    fun setupPager() {
        // The first call builds the adapter and binds the tabs to the pager; later calls only
        // notify the existing adapter.
        if (adapter == null) {
            adapter = TopicAdapter(supportFragmentManager)
            view_pager?.adapter = adapter
            tab_layout?.setViewPager(view_pager, categoryNames)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }


}
