/*
 * The pages of PictureAndVideoPreviewActivity: a picture with a save button (SaveClickListener), or
 * a video's cover; tapping a page goes back (PreviewBackClickListener).
 */
package com.garlaren.taxiu.ui.activity

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.image.ImageLoader

/**
 * The adapter keeps no list of its own. Every call reads activity.banners, so a change to that
 * list needs notifyDataSetChanged.
 */
class PictureAndVideoPreviewActivityInitListener1(val activity: PictureAndVideoPreviewActivity) : PagerAdapter() {
    override fun getCount() = activity.banners.size

    /**
     * The key object for each page is the inflated page view that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated without being attached, then added to the container once it is
        // filled. destroyItem removes that same view.
        val page = LayoutInflater.from(activity).inflate(R.layout.layout_preview, container, false)
        val banner = activity.banners[position]
        ImageLoader.loadImageOrUrl(activity, banner.LOGO, page.findViewById<ImageView>(R.id.photo_view))
        val save = page.findViewById<TextView>(R.id.tv_save)
        // A video banner shows only its LOGO cover, and its save button is hidden so the cover
        // cannot be saved as a picture.
        if (banner.isVideo) {
            save.visibility = View.GONE
        } else {
            save.setOnClickListener(SaveClickListener(this, save, banner.LOGO))
        }
        page.findViewById<View>(R.id.photo_view).setOnClickListener(PreviewBackClickListener(this))
        container.addView(page)
        return page
    }

    /**
     * obj is the view returned by instantiateItem, so the cast holds for pages this adapter
     * created.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
