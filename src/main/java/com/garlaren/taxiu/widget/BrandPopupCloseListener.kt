/*
 * Click listener that only calls g() on the brand screen popup it holds.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class BrandPopupCloseListener(
        val popup: ProductBrandScreenPopup
) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.g()
    }
}
