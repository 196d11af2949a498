/*
 * Handles clicks on the today tab by moving the pager to page 0 and highlighting the clicked
 * layout.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShareFreeTabClickListener(private val activity: ShareFreeActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.findViewById<ViewPager>(R.id.view_pager)
                .setCurrentItem(0)
        // The cast holds because this listener is set on the ll_share_today_free LinearLayout;
        // tracking is recorded after the switch.
        activity.selectTab(v as ViewGroup)
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
