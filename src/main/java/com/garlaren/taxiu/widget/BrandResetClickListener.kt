/*
 * Resets both brand popup adapters' choices; the safe calls skip whichever adapter is null.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class BrandResetClickListener(
        val popup: ProductBrandScreenPopup
) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.recommendAdapter?.clearSelection()
        popup.sortAdapter?.clearScreenInfo()
    }
}
