/*
 * Hands the blacklisted user bound at construction to BlacklistAdapter's itemClick when its row is
 * tapped, then reports the tap to analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.UserBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for a blacklist item; passes the user to the adapter's
 * itemClick callback.
 */
class BlacklistItemClickListener(
    private val adapter: BlacklistAdapter,
    private val user: UserBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // itemClick is invoked without a null check, so the adapter must hold a non-null callback.
        adapter.itemClick.invoke(user)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
