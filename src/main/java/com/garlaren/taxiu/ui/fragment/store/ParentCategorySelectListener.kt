/*
 * Reacts when a parent category is picked. It scrolls the parent list so the picked position is
 * centred, then asks the fragment's presenter to load that category's children. When the adapter
 * is missing it uses id "0", and when there is no presenter it skips the load.
 */
package com.garlaren.taxiu.ui.fragment.store

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ParentCategoryAdapter
import com.garlaren.taxiu.widget.ScrollCenterRecyclerView

internal class ParentCategorySelectListener(private val fragment: ProductCategoryFragment) : ParentCategoryAdapter.ParentSelectListener {
    override fun onParentSelected(i: Int) {
        fragment.view!!.findViewById<ScrollCenterRecyclerView>(R.id.parent_category_view).scrollToCenter(i)
        val presenter = fragment.presenter
        if (presenter != null) {
            val adapter = fragment.parentAdapter
            presenter.loadChildCategories(adapter?.selectedId ?: "0")
        }
    }
}
