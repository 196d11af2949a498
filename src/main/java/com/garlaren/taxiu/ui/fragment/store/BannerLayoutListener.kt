/*
 * Keeps the product banner square: once laid out, its height is set to its width.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.view.ViewTreeObserver
import kotlinx.android.synthetic.main.fragment_product_detail_top.view.*

internal class BannerLayoutListener(private val fragment: ProductDetailTopFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val banner = ProductDetailTopFragment.getContentViewOf(fragment).store_banner
        if (banner.width > 0 && banner.layoutParams.height != banner.width) {
            banner.layoutParams.height = banner.width
            banner.requestLayout()
        }
    }
}
