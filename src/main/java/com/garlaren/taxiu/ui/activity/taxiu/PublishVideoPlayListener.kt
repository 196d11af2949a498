/*
 * Opens the chosen video in VideoActivity. The early return on a null or empty path is what keeps
 * the later !! from throwing.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.text.TextUtils
import android.view.View

import com.garlaren.taxiu.ui.activity.VideoActivity

internal class PublishVideoPlayListener(private val activity: PublishTaxiuActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    if (TextUtils.isEmpty(activity.videoPath)) return
    VideoActivity.start(activity.mActivity, activity.videoPath!!)
  }
}
