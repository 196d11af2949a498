/*
 * Receives the zipped pair of the store video index: today's recommended video, shown on top and
 * opening its detail when tapped, and the video groups, which become the pager's tabs.
 */
package com.garlaren.taxiu.ui.activity.store.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.StoreVideoBean
import com.garlaren.taxiu.bean.StoreVideoTabBean
import com.garlaren.taxiu.image.ImageLoader

internal class StoreVideoTabsSubscriber(val activity: StoreVideoIndexActivity) : ApiSubscriber<ArrayList<Any>>() {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: ArrayList<Any>) {
        val hot = result[0] as BaseResult<StoreVideoBean>
        val tabs = result[1] as BaseResult<List<StoreVideoTabBean>>
        val video = hot.data
        val hotLayout = activity.findViewById<View>(R.id.cl_today_video)
        if (hot.code == 0 && video != null) {
            hotLayout.visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tv_today_video_title).text = video.TITLE
            ImageLoader.loadImageOrUrl(activity, video.LOGO, activity.findViewById<ImageView>(R.id.iv_today_video))
            hotLayout.setOnClickListener(StoreVideoItemClickListener(this, video))
        } else {
            hotLayout.visibility = View.GONE
        }
        if (tabs.code == 0) {
            activity.setupViewPager(tabs.data ?: ArrayList())
        } else {
            activity.showErrorMessage(tabs.msg)
        }
    }
}
