/*
 * Pages through featured TaxiuBean posts in a ViewPager. Each page is inflated, its TaxiuLayout is
 * filled with the bean, and the page is added to the container. destroyItem removes the same view
 * again.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TaxiuBean
import com.garlaren.taxiu.widget.MediaRecyclerView
import com.garlaren.taxiu.widget.TaxiuLayout

/**
 * 类的作用：精品
 */
class BoutiquePagerAdapter(context: Context,
                           private var taxius: List<TaxiuBean>?,
                           var itemClick: (bean: TaxiuBean) -> Unit) : PagerAdapter() {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = taxius?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bean = taxius!![position]

        val view = inflater.inflate(R.layout.item_home_taxiu, container, false)
        view.findViewById<TaxiuLayout>(R.id.taxiu_layout).setData(bean)
        // Touches on the embedded MediaRecyclerView are handled by a ViewTouchForwarder that holds
        // the whole page view.
        view.findViewById<TaxiuLayout>(R.id.taxiu_layout).findViewById<MediaRecyclerView>(R.id.media_recycler_view).setOnTouchListener(ViewTouchForwarder(view))
        // Page taps go to a BoutiqueItemClickListener with this adapter and the captured bean.
        // itemClick is a var, so it can be replaced after construction.
        view.setOnClickListener(BoutiqueItemClickListener(this, bean))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

}
