/*
 * Click handler that finishes the publish screen when back is tapped.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.view.View

internal class PublishBackListener(private val activity: PublishTaxiuActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    activity.finish()
  }
}
