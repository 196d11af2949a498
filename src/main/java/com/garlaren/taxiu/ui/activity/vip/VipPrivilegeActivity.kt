/*
 * Shows a swipeable set of VIP privilege pages, one per VipPrivilegeBean, with a tab strip bound
 * to the pager. Callers go through start, which packs the list as a parcelable array extra and the
 * first page index as an int extra. Both extras are read back lazily from the intent the first
 * time they are used. initView builds the adapter, where each page shows the bean's icon, name and
 * HTML content, then links the tabs and jumps to the requested page.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.VipPrivilegeBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.BaseUIActivity
import kotlinx.android.synthetic.main.activity_vip_privilege.*

class VipPrivilegeActivity : BaseUIActivity() {

    companion object {
        /**
         * The list is copied into an ArrayList because putParcelableArrayList only accepts that
         * type.
         */
        fun start(activity: Context, list: List<VipPrivilegeBean>, pos: Int) {
            val intent = Intent(activity, VipPrivilegeActivity::class.java)
            intent.putExtra("pos", pos)
            val bd = Bundle()
            bd.putParcelableArrayList("list", ArrayList(list))
            intent.putExtras(bd)
            activity.startActivity(intent)
        }
    }
    // Falls back to the first page when no pos extra was sent.
    private val mPos by lazy {
        intent.getIntExtra("pos", 0)
    }
    private val mPrivilegeList by lazy {
        intent.extras.getParcelableArrayList<VipPrivilegeBean>("list")
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {
    }

    override fun initView() {
        // Pages are inflated once and kept for reuse
        val views = arrayOfNulls<View>(mPrivilegeList.size)
        // Keeps two pages on each side of the current one attached.
        view_pager.offscreenPageLimit = 2
        view_pager.adapter = object : PagerAdapter() {
            private val mInflater by lazy {
                LayoutInflater.from(mActivity)
            }

            override fun isViewFromObject(view: View?, obj: Any?): Boolean {
                return view == obj
            }

            override fun getCount(): Int {
                return mPrivilegeList.size
            }

            override fun getPageTitle(position: Int): String {
                val vipPrivilegeBean = mPrivilegeList[position]
                return vipPrivilegeBean.NAME
            }

            override fun destroyItem(container: ViewGroup?, position: Int, obj: Any?) {
            }

            // A page already in views is reused and is not added to the container again; only a
            // newly inflated page is added, and attachToRoot is false so addView attaches it
            // exactly once. In both cases the icon, title and HTML are bound again each time the
            // pager asks for the page.
            override fun instantiateItem(container: ViewGroup?, position: Int): Any {
                val bean = mPrivilegeList[position]
                var view = views[position]
                if (view == null) {
                    view = mInflater.inflate(R.layout.layout_vip_privilege,
                            container,
                            false).also { views[position] = it }
                    container?.addView(view)
                }
                if (view == null) {
                    throw NullPointerException()
                }
                view.findViewById<WebView>(R.id.web_view).also {
                    it.webViewClient = NoNavigationWebViewClient()
                }
                ImageLoader.loadImageOrUrl(mActivity,
                        bean.ICON,
                        view.findViewById(R.id.iv_privilege_icon))
                view.findViewById<TextView>(R.id.tv_privilege_title).apply {
                    text = bean.NAME
                }
                view.findViewById<WebView>(R.id.web_view).also {
                    it.loadDataWithBaseURL(null, bean.CONTENT,
                            "text/html", "UTF-8",
                            null)
                }
                return view
            }
        }
        tab_layout.setViewPager(view_pager)
        // Set only after the adapter and tabs exist so the jump to mPos lands on a real page;
        // ViewPager clamps an index past the end to the last page.
        view_pager.currentItem = mPos
    }

    override fun getContentLayoutId(): Int = R.layout.activity_vip_privilege

    override fun getTitleText(): String {
        return "会员卡专属特权"
    }
}
