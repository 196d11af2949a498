package com.garlaren.taxiu.ui.activity.taxiu

import android.view.View

import com.garlaren.taxiu.ui.activity.web.WebActivity

internal class CopyrightClickListener(
  private val activity: PublishTaxiuActivity
) : View.OnClickListener {

  override fun onClick(v: View?) {
    WebActivity.startWebWithTitle(activity.mActivity, 0, "https://docs.example/upload/text/4.html", "版权说明")
  }
}
