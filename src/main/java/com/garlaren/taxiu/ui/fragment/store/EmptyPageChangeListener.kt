/*
 * Page callback for the product banner's dot indicator; the banner needs no action of its own.
 */
package com.garlaren.taxiu.ui.fragment.store

import com.garlaren.taxiu.utils.PageIndicator

internal class EmptyPageChangeListener : PageIndicator.PageChangeCallback {
    override fun onPageSelected(position: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(arg0: Int) {}
}
