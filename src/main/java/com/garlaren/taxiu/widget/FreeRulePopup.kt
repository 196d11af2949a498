/*
 * Shows a popup with two swipeable tabs over a ViewPager. The first tab inflates the free-order
 * process layout, and the second loads rule HTML from the ShareFreeRuleBean into a WebView. The
 * pager adapter is built in the init block, which runs after the j superclass constructor. The tab
 * strip is bound to the pager only after the adapter is set, so it can read both page titles.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.webkit.WebView

import com.flyco.tablayout.SlidingTabLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ShareFreeRuleBean

import razerdp.basepopup.j

class FreeRulePopup(context: Context, private val ruleInfo: ShareFreeRuleBean) : j(context) {
    override fun b(): View? {
        return null
    }

    override fun h(): View {
        return findViewById(R.id.iv_close)
    }

    override fun f(): View {
        return createPopupById(R.layout.layout_free_product_rule)
    }

    init {
        val tabLayout = findViewById(R.id.tab_layout) as SlidingTabLayout
        val viewPager = findViewById(R.id.view_pager) as ViewPager
        viewPager.adapter = object : PagerAdapter() {

            // Created when the first page is instantiated and reused for the second.
            private val mInflater: LayoutInflater by lazy {
                LayoutInflater.from(context)
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            // getCount is fixed at 2, so position is only ever 0 or 1 and the else branch always
            // builds the rules page. The view is inflated without attaching, added to the
            // container once, and then returned as the page key.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view: View
                if (position == 0) {
                    view = mInflater.inflate(R.layout.layout_free_product_flow, container, false)
                    initFlowView(view)
                } else {
                    view = mInflater.inflate(R.layout.layout_free_product_rule_info, container, false)
                    loadRuleContent(view)
                }
                container.addView(view)
                return view
            }

            // This works because instantiateItem returns the page view itself as its key, and
            // destroyItem casts that key back to a View.
            override fun isViewFromObject(view: View?, obj: Any?): Boolean {
                return view == obj
            }

            override fun getCount(): Int {
                return 2
            }

            override fun getPageTitle(position: Int): CharSequence {
                return if (position == 0) "免单流程" else "活动规则"
            }
        }
        tabLayout.setViewPager(viewPager)
    }

    override fun p(): Animation? {
        return null
    }

    private fun initFlowView(view: View) {
    }

    private fun loadRuleContent(view: View) {
        val webView = view.findViewById<WebView>(R.id.web_view)
        // CONTENT is loaded as UTF-8 HTML text with no base URL, so it is passed through as is.
        webView.loadDataWithBaseURL(null, ruleInfo.ruleInfo.CONTENT, "text/html", "UTF-8", null)
    }
}
