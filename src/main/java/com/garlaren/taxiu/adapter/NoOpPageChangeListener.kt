/*
 * Page change callback whose three methods do nothing, for places where a PageIndicator needs a
 * callback but page events are ignored.
 */
package com.garlaren.taxiu.adapter

import com.garlaren.taxiu.utils.PageIndicator

class NoOpPageChangeListener internal constructor() : PageIndicator.PageChangeCallback {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }
}
