/*
 * Builds and shows the invite share dialog: a ShareContent is filled with the invite title,
 * text, image URL and download link, and given a ShareCallback holding this listener so the
 * results reach the activity.
 */
package com.garlaren.taxiu.ui.activity.referral

import android.view.View
import com.garlaren.taxiu.widget.ShareDialog
import com.garlaren.taxiu.widget.ShareContent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ShareClickListener(val callback: ReferralInfoCallback) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The dialog is built on the Activity from ReferralCodeActivity.getActivity, reached
        // through the callback that created this listener.
        val dialog = ShareDialog(ReferralCodeActivity.getActivity(callback.activity))
        val sc = ShareContent()
        sc.setTitle("邀请你下载它嗅宠物APP，领取优惠大礼包!")
        sc.setText("新用户注册，即可领取神秘优惠大礼包～")
        sc.setImageUrl("")
        sc.setUrl("https://api.example/app/download.html")
        sc.setListener(ShareCallback(this))
        dialog.setShareClickListener(sc)
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
