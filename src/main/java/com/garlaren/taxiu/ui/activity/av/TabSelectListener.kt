/*
 * Tab listener for the shoot page: a(position) does nothing, while b(position) resets
 * pendingIndex, picks the ratio list by isTabAtCapture, refreshes the ratio and stores the
 * position.
 */
package com.garlaren.taxiu.ui.activity.av

import com.flyco.tablayout.a.b_2
import com.garlaren.taxiu.utils.av.AvConfig

/**
 * Tab 切换监听
 */
class TabSelectListener internal constructor(private val activity: AvShootActivity) : b_2 {
    override fun a(position: Int) {
    }

    override fun b(position: Int) {
        activity.pendingIndex = 0
        activity.ratioList = if (activity.isTabAtCapture) AvConfig.ratios else AvConfig.alternateRatios
        // refreshRatio runs before ratioIndex takes the new position, so during that call
        // ratioIndex still holds the previous value.
        activity.refreshRatio()
        activity.ratioIndex = position
    }
}
