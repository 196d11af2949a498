/*
 * The pages of the expert picker: one grid view per page.
 */
package com.garlaren.taxiu.adapter

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

class DarenViewPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    /**
     * instantiateItem returns the page view itself as its key, so identity is the right match.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the view's container link is dropped. The view stays in the list and is added again
        // when its page returns.
        container.removeView(obj as View)
    }
}
