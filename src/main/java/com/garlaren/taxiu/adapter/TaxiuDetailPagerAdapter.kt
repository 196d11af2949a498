/*
 * Pages through image strings for a detail view. It inflates a banner layout for each page, hides
 * the play icon, uses center-crop scaling and reports taps with the page index and image string.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.image.ImageLoader

class TaxiuDetailPagerAdapter(
    val context: Context,
    private val images: List<String>?,
    public val itemClick: ((Int, String) -> Unit)?
) :
    PagerAdapter() {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated view itself as the page key, so an identity check
        // matches it and destroyItem can cast it back to View.
        return view === obj
    }

    override fun getCount(): Int {
        // A null image list gives zero pages, so instantiateItem is never asked to build one.
        return images?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = images!![position]
        val view = inflater.inflate(R.layout.layout_banner, container, false)
        ImageLoader.loadImageOrUrl(context, image, view.findViewById(R.id.iv_image))

        view.findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_image).scaleType = ImageView.ScaleType.CENTER_CROP

        view.setOnClickListener {

            itemClick?.invoke(position, image)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
