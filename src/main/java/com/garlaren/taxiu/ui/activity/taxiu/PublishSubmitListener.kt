/*
 * Click handler that forwards a tap to the publish screen's submit method.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.view.View

internal class PublishSubmitListener(private val activity: PublishTaxiuActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    activity.submit()
  }
}
