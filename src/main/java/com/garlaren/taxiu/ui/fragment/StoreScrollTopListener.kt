/*
 * Click handler that smoothly scrolls the store fragment's list back to its first item.
 */
package com.garlaren.taxiu.ui.fragment

import android.view.View

class StoreScrollTopListener(
    private val fragment: StoreFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.recyclerView.smoothScrollToPosition(0)
    }
}
