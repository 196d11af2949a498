/*
 * Feeds a ViewPager with banner pages. instantiateItem inflates one page per banner, loads its
 * LOGO with the configured scale type, shows the play icon only for video banners and adds the
 * page to the container. destroyItem removes that same view when the pager drops the page.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.image.ImageLoader

/**
 * 类的作用：轮播适配器
 */
class BannerPagerAdapter(val context: Context,
                         private val banners: List<BannerBean>?,
                         private val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
                         val itemClick: ((position: Int, bean: BannerBean) -> Unit)? = null) : PagerAdapter() {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * instantiateItem returns the page view itself as its key object, so a plain equality check
     * matches a key to its page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = banners?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bean = banners!![position]

        val view = inflater.inflate(R.layout.layout_banner, container, false)
        view.findViewById<ImageView>(R.id.iv_image).scaleType = scaleType
        ImageLoader.loadImageOrUrl(context, bean.LOGO, view.findViewById(R.id.iv_image))
        view.findViewById<ImageView>(R.id.iv_play).visibility = if (!bean.isVideo) View.GONE else View.VISIBLE
        // itemClick, when given, receives the position and banner; otherwise BannerRouter opens it
        view.setOnClickListener(BannerClickListener(this, position, bean))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

}
