/*
 * The package option's check box on the product detail: checked shows the package products, unchecked
 * hides them.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.view.View
import android.widget.CompoundButton
import kotlinx.android.synthetic.main.fragment_product_detail_top.view.*

internal class GroupCheckListener(private val fragment: ProductDetailTopFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ProductDetailTopFragment.getContentViewOf(fragment).package_recycler_view.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
