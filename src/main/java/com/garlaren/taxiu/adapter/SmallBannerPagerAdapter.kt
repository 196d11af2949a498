/*
 * Pager adapter for a small picture banner. instantiateItem inflates one page per BannerBean,
 * loads its LOGO into the rounded image, attaches a SmallBannerClickListener, and adds the page to
 * the container. It returns the page view itself as the key.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.widget.RoundImageView

class SmallBannerPagerAdapter(val context: Context, private val banners: List<BannerBean>?) : PagerAdapter() {
    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    override fun getCount(): Int {
        return banners?.size ?: 0
    }

    /**
     * Comparing by identity works because instantiateItem returns the page view as its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bannerBean = banners!![position]
        // attachToRoot is false and addView follows, so the view joins the container exactly once.
        val view = mInflater.inflate(R.layout.layout_banner_small, container, false)

        ImageLoader.loadImageOrUrl(context, bannerBean.LOGO, view.findViewById<RoundImageView>(R.id.iv_image))
        view.setOnClickListener(SmallBannerClickListener(this, bannerBean))
        (container).addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // This removes the same view that was returned as the key.
        container.removeView(obj as View)
    }
}
