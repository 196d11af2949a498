/*
 * Click handler that smoothly scrolls the home fragment's list back to its first item.
 */
package com.garlaren.taxiu.ui.fragment

import android.view.View

class HomeScrollTopListener(
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onScrollTopTap()
    }
}
