/*
 * Click handler that shows the publish screen's dialog and does nothing while that dialog is null.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.view.View

internal class PublishDialogListener(private val activity: PublishTaxiuActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    activity.dialog?.show()
  }
}
