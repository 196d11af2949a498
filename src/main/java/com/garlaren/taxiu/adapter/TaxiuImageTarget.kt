/*
 * Glide target that uses a decoded bitmap only to measure the image and size its container. A
 * failed load, or a zero width or height, hides the container. Otherwise the container is shown
 * and the image's height-to-width ratio is computed. The ImageView's height is then set to the
 * width the adapter supplies times that ratio, and the image is loaded again into that ImageView.
 */
package com.garlaren.taxiu.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlaren.taxiu.R

class TaxiuImageTarget internal constructor(
    private val adapter: TaxiuAdapter,
    private val container: ViewGroup,
    private val imagePath: String
) : SimpleTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        container.visibility = View.GONE
    }

    override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
        val imgWidth = resource?.width ?: 0
        val imgHeight = resource?.height ?: 0
        // A null bitmap counts as zero size here, so it hides the container instead of dividing by
        // zero.
        if (imgWidth == 0 || imgHeight == 0) {
            container.visibility = View.GONE
            return
        } else {
            container.visibility = View.VISIBLE
        }
        // For example, a 600×400 bitmap gives 0.667, and a supplied width of 1080 then gives a
        // height of 720.
        val ratio = imgHeight / imgWidth.toFloat()
        with(adapter) { container.measureWidthThen {
            var layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // toInt truncates the height, so it can fall up to one pixel short.
            layoutParams.height = (it * ratio).toInt()
            layoutParams.width = it

            container.findViewById<ImageView>(R.id.iv_taxiu_img).layoutParams = layoutParams
            Glide.with(adapter.context)
                .load("https://img.example$imagePath")
                .apply(RequestOptions())
                .into(container.findViewById<ImageView>(R.id.iv_taxiu_img))
        } }
    }
}
