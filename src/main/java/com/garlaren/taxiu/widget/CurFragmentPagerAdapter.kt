/*
 * Extends FragmentPagerAdapter to record which fragment the pager last made primary, then passes
 * the call on to the superclass.
 */
package com.garlaren.taxiu.widget

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

abstract class CurFragmentPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm) {
    private var currentFragment: Fragment? = null

    override fun setPrimaryItem(container: ViewGroup?, position: Int, `object`: Any?) {
        // The cast throws if object is null or is not a Fragment.
        currentFragment = `object` as Fragment
        super.setPrimaryItem(container, position, `object`)
    }
}
