/*
 * Flips the select-all checkbox and applies its new state to every cart product, then refreshes
 * the list and recomputes the total.
 */
package com.garlaren.taxiu.ui.fragment

import android.view.View
import android.widget.CheckBox
import com.garlaren.taxiu.R

class SelectAllClickListener(
    private val fragment: CartFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.getCartProducts() == null || fragment.getCartProducts()?.isEmpty() == true) {
            fragment.showErrorMessage("购物车空空如也~~")
            return
        }
        val cback = fragment.mContentView.findViewById<CheckBox>(R.id.cb_all_check)
        // The new state is the inverse of the current one, so repeated clicks alternate between
        // all checked and all unchecked.
        val isChecked = !cback.isChecked
        fragment.mContentView.findViewById<CheckBox>(R.id.cb_all_check).isChecked =
            isChecked
        fragment.getCartProducts()?.forEach { it.isChecked = isChecked }
        fragment.getAdapter()?.notifyDataSetChanged()
        fragment.calculateTotalPrice()
    }
}
