/*
 * Passes the tapped view's id and the bound song to the local-music adapter's itemClick; a null
 * view fails the non-null assertion before tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.av.Song
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class AvLocalMusicClickListener(
    private val adapter: AvLocalMusicAdapter,
    private val song: Song
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick(v!!.id, song)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
