/*
 * Turns the current ViewPager page into a brand ScreenInfo or null. It calls g() on the popup
 * first and only then hands the result to confirmCallback, which may be null.
 */
package com.garlaren.taxiu.widget

import android.support.v4.view.ViewPager
import android.view.View
import com.garlaren.taxiu.bean.ProductExpertScreenBean

internal class BrandConfirmClickListener(
        val popup: ProductBrandScreenPopup, val pager: ViewPager
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val screenInfo: ProductExpertScreenBean.ScreenInfo?
        when (pager.currentItem) {
            0 -> {
                // A null adapter becomes -1, and the position must also be below the size of
                // recommendBrands, taken as 0 when that list is null. For example, position 3 with
                // 3 brands gives null.
                val position = popup.recommendAdapter?.selectedPosition ?: -1
                if (position > -1 && position < (popup.recommendBrands?.size
                                ?: 0)) {
                    screenInfo = popup.recommendBrands!![position].run {
                        ProductExpertScreenBean.ScreenInfo(
                                BRAND_ID,
                                BRAND_NAME
                        )
                    }
                } else {
                    screenInfo = null
                }
            }
            1 -> {
                // Page 1 takes the sort adapter's screenInfo as is, including null.
                screenInfo = popup.sortAdapter?.screenInfo
            }
            else -> screenInfo = null
        }
        popup.g()
        popup.confirmCallback?.invoke(screenInfo)
    }
}
