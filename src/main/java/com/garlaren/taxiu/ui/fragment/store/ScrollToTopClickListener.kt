/*
 * Click handler that smoothly scrolls the fragment's recyclerView back to its first item.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.view.View

class ScrollToTopClickListener(private val fragment: StoreSpecialFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.recyclerView.smoothScrollToPosition(0)
    }
}
