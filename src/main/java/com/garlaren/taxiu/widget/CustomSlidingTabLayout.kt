/*
 * The taxiu tab's title strip: FlycoTabLayout's SlidingTabLayout bound to the page ViewPager.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.SlidingTabLayout

class CustomSlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SlidingTabLayout(context, attrs)
