/*
 * Dismisses the user operation dialog, then reports option 0 through its callback.
 */
package com.garlaren.taxiu.widget

import android.view.View

 internal class ShareOptionZeroListener(
     private val dialog: UserOperationDialog
 ) : View.OnClickListener{
     override fun onClick(v: View?) {
         dialog.dismiss()
         dialog.callback.invoke(0)
     }
 }
