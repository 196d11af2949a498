/*
 * Confirm action of the remove-video dialog. It closes the dialog, clears both the description and
 * the video path on the publish screen, and switches the visible layout from the finished-video
 * view back to the empty picker.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.ConfirmDialog

internal class RemoveVideoConfirmListener(
  private val outer: RemoveVideoClickListener
) : ConfirmDialog.ButtonClickListener {

  override fun onConfirm(builder: ConfirmDialog.Builder) {
    builder.dismiss()
    outer.activity.description = ""
    outer.activity.videoPath = ""
    outer.activity.findViewById<LinearLayout>(R.id.ll_video_normal).visibility = View.VISIBLE
    outer.activity.findViewById<RelativeLayout>(R.id.ll_video_finish).visibility = View.GONE
  }
}
