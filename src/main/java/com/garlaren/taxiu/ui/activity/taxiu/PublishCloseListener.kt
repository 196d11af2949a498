/*
 * Click handler that closes the publish screen by finishing the activity it was given.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.view.View

internal class PublishCloseListener(private val activity: PublishTaxiuActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    activity.finish()
  }
}
