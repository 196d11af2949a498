/*
 * Opens a ShareDialog on the talk detail screen, filled with the share content that the activity
 * builds from bean on each click.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.view.View
import com.garlaren.taxiu.bean.TalkDetailBean
import com.garlaren.taxiu.widget.ShareDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * bean is fixed at construction, so every click shares that detail, even if the screen reloads
 * later.
 */
internal class ShareClickListener(private val activity: TalkDetailActivity, private val bean: TalkDetailBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val dialog = ShareDialog(TalkDetailActivity.getActivity(activity))

        // Content is set before show, so the dialog is already filled when it appears.
        dialog.setShareClickListener(activity.getShareContent(bean))
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
