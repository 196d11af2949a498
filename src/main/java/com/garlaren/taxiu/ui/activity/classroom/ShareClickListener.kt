/*
 * Click handler that builds share content for a classroom and shows it in a share dialog. The
 * content holds the classroom title, fixed promotional text, the logo image URL and a download
 * page link. The result goes to a ShareResultListener.
 */
package com.garlaren.taxiu.ui.activity.classroom

import android.view.View
import com.garlaren.taxiu.bean.ClassRoomBean
import com.garlaren.taxiu.widget.ShareContent
import com.garlaren.taxiu.widget.ShareDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShareClickListener(
        val activity: ClassRoomDetailActivity,
        val bean: ClassRoomBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val dialog = ShareDialog(activity.mActivity)
        val shareContent = ShareContent()
        shareContent.title = bean.TITLE
        shareContent.text = "参加它嗅宠物课堂，学习养宠知识～"
        // The logo value is appended directly to the image host, with no separator added.
        shareContent.imageUrl = "https://pic.petclass.example" + bean.LOGO
        shareContent.url = "https://api.petclass.example/taxiu/download.html"
        // The result listener gets this object so that it can reach the public activity and bean.
        shareContent.setListener(ShareResultListener(this))
        dialog.setShareClickListener(shareContent)
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
