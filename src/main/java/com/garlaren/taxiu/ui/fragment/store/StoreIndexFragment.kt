/*
 * Hosts the store's top tab strip. A category request fills the titles, and those titles drive a
 * ViewPager of StoreFragment pages linked to a TabLayout. initData binds the views and registers
 * on the EventBus. initView starts the category request, and its success callback wires up the
 * adapter and the tabs, so the views must be bound before that callback runs. The selected tab
 * shows an enlarged TextView as its custom view, which is removed when the tab is unselected. A
 * TabIndexEvent switches the page, and onDestroy unregisters the subscriber.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.StoreCategory
import com.garlaren.taxiu.event.TabIndexEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseFragment
import com.garlaren.taxiu.ui.fragment.StoreFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class StoreIndexFragment : BaseFragment() {

    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    internal var titleCategoryImage: ImageView? = null
    private var categoryLayout: LinearLayout? = null
    private var shopTitleText: TextView? = null
    internal var titleCategoryText: TextView? = null
    private var storeCategoryImage: ImageView? = null
    /**
     * Tab titles, one per category entry in the last successful response. The array is empty until
     * then, so the adapter reports no pages.
     */
    var titles: Array<String> = arrayOf()
    private lateinit var mStoreCategory: StoreCategory
    /**
     * Pet type sent with the category request and passed to every page. Value 2 selects the cat
     * avatar and any other value selects the dog one.
     */
    internal var storeType: Int = 0
    private var topAdapter: StoreTopAdapter? = null
    /**
     * Custom view of the selected tab, replaced by a freshly inflated view on each selection.
     */
    private lateinit var mText: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_store_index
    }

    override fun initView() {
        requestCategories(storeType)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMainEvent(tabIndexEvent: TabIndexEvent) {
        val position = tabIndexEvent.index
        // Only indices from 1 to titles.size - 1 move the pager. Index 0, negative indices and
        // indices past the last title are ignored.
        if (position > 0 && position < titles.size) {
            viewPager!!.currentItem = position
        }
    }

    /**
     * 请求宠物子类型
     */
    internal fun requestCategories(petType: Int) {
        ApiClient.getService().getStoreCategoryList(AppSettings.getUserId(), petType)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(object : ApiSubscriber<StoreCategory>() {
                    override fun onSuccess(storeCategory: StoreCategory?) {
                        // The titles and adapter are rebuilt only when the response reports
                        // success. Otherwise the pager keeps its current state.
                        if (storeCategory!!.isSuccess) {
                            mStoreCategory = storeCategory
                            val data = mStoreCategory.data
                            // Titles are sized to the data list and filled by index. For example,
                            // three categories give titles[0..2] holding their NAME values, in
                            // response order.
                            titles = Array(data!!.size) { "" }
                            for (i in data.indices) {
                                titles[i] = data[i].NAME
                            }
                            topAdapter = StoreTopAdapter(childFragmentManager)
                            viewPager!!.adapter = topAdapter
                            // Keeps up to three pages on each side of the current page alive
                            // before they are released.
                            viewPager!!.offscreenPageLimit = 3

                            tabLayout!!.addOnTabSelectedListener(TabSelectedListener())
                            // setupWithViewPager builds one tab per adapter page from
                            // getPageTitle, so the adapter has to be set first. It selects the
                            // first tab, which the listener above draws large (mText).
                            tabLayout!!.setupWithViewPager(viewPager)

                            tabLayout!!.setTabMode(TabLayout.MODE_SCROLLABLE)
                            tabLayout!!.setSelectedTabIndicatorColor(resources.getColor(R.color.ff5860))

                            // An empty category list creates no tabs, so selecting the first tab
                            // is skipped.
                            if (titles!!.size > 0) {
                                tabLayout!!.setScrollPosition(0, 0F, true)
                                viewPager!!.currentItem = 0
                                val tabAt = tabLayout!!.getTabAt(0)
                                tabAt?.apply {
                                    // Clearing first detaches any earlier custom view before
                                    // mText, the view from the latest selection, is attached to
                                    // tab 0.
                                    customView = null
                                    customView = mText
                                }
                            }
                        }
                    }
                })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registration here pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        mActivity = activity
        viewPager = contentView?.findViewById(R.id.store_view_pager)
        tabLayout = contentView?.findViewById(R.id.store_tab_layout)
        titleCategoryImage = contentView?.findViewById(R.id.im_shop_title_category)
        categoryLayout = contentView?.findViewById(R.id.linear_layout_category)
        titleCategoryText = contentView?.findViewById(R.id.tv_shop_title_category)
        shopTitleText = contentView?.findViewById(R.id.tv_shop_title)
        storeCategoryImage = contentView?.findViewById(R.id.im_store_category)
        // The status bar avatar depends on storeType, which is read at bind time.
        titleCategoryImage?.apply {
            setImageDrawable(this@StoreIndexFragment.resources.getDrawable(if (storeType == 2) R.mipmap.mall_statusbar_avatar_cat_default else R.mipmap.mall_statusbar_avatar_dog_default))
        }
        categoryLayout?.setOnClickListener(PetTypeToggleListener(this@StoreIndexFragment))
        shopTitleText?.setOnClickListener(StoreSearchClickListener(this@StoreIndexFragment))
        storeCategoryImage?.setOnClickListener(CategoryClickListener(this@StoreIndexFragment))
    }

    /**
     * Sends a Mall_Module_Click analytics event with the module and button names and an empty
     * category_index. If building the properties throws a JSONException, the stack trace is
     * printed and no event is sent.
     */
    internal fun trackModuleClick(moduleName: String, buttonName: String) {
        try {
            val properties = JSONObject()
            properties.put("module_name", moduleName)
            properties.put("button_name", buttonName)
            properties.put("category_index", "")
            SensorsDataAPI.sharedInstance().track("Mall_Module_Click", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun initListener() {
    }

    inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Each selection inflates a new TextView at 22sp and copies the tab's text, so the
            // selected tab is drawn with the larger label.
            mText = LayoutInflater.from(this@StoreIndexFragment.activity).inflate(R.layout.item_select_top, null) as TextView
            mText.textSize = 22f
            mText.text = if (tab != null) tab.getText() else null
            if (tab != null) {
                tab.customView = mText
            }
        }

        /**
         * Removing the custom view returns the tab to its default text rendering.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab != null) {
                tab.customView = null
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    inner class StoreTopAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            // Page count follows titles, which is filled from the same response as
            // mStoreCategory.data.
            return titles!!.size
        }

        override fun getItem(position: Int): Fragment {

            // Each page is built from the category at the same index: its MODULE_ID (passed
            // twice), STATUS and NAME, plus the current storeType.
            return StoreFragment.newInstance(position, storeType, mStoreCategory.data[position].MODULE_ID, mStoreCategory.data[position].STATUS, mStoreCategory.data.get(position).MODULE_ID, mStoreCategory.data.get((position)).NAME, 1, 1)
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles share indices with the pages, so tab i is labelled with the name of category
            // i.
            return titles[position]
        }

        override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {

        }
    }
}
