/*
 * Opens StoreVideoDetailActivity for a single video when its view is clicked. It uses the
 * subscriber's activity as context and passes VIDEO_ID as a string.
 */
package com.garlaren.taxiu.ui.activity.store.video

import android.view.View
import com.garlaren.taxiu.bean.StoreVideoBean

internal class StoreVideoItemClickListener(private val parent: StoreVideoTabsSubscriber,
                                           private val video: StoreVideoBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        StoreVideoDetailActivity.launch(parent.activity.mActivity, video.VIDEO_ID.toString())
    }
}
