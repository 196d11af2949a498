/*
 * Makes the clicked brand the adapter's current screening choice and refreshes the list, but skips
 * that work when the brand is already chosen.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBrandBean
import com.garlaren.taxiu.bean.ProductExpertScreenBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ProductBrandSelectListener(private val adapter: ProductScreenSortBrandAdapter,
                                          private val brand: ProductBrandBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // A repeat click on the chosen brand only logs; the analytics call sits in this branch
        // because the early return would otherwise skip it.
        if (adapter.screenInfo?.MODULE_ID == brand.BRAND_ID) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // A new ScreenInfo built from the brand's id and name replaces the old one before the
        // refresh.
        adapter.screenInfo = ProductExpertScreenBean.ScreenInfo(brand.BRAND_ID, brand.BRAND_NAME)
        adapter.notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
