/*
 * Opens a ShareDialog from the detail screen's share menu, using share content that the activity
 * builds from bean each time.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.view.View
import com.garlaren.taxiu.bean.TalkDetailBean
import com.garlaren.taxiu.widget.ShareDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * bean is captured when the listener is created, so later reloads of the detail do not reach this
 * listener.
 */
internal class ShareMenuClickListener(private val activity: TalkDetailActivity, private val bean: TalkDetailBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val dialog = ShareDialog(TalkDetailActivity.getActivity(activity))

        // getShareContent is called on every click, so each dialog gets newly built content.
        dialog.setShareClickListener(activity.getShareContent(bean))
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
