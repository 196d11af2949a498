/*
 * Behaves exactly like ShareFreeDetailFirstClickListener: any click finishes the detail activity
 * through finish().
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View

class ShareFreeDetailSecondClickListener(private val activity: ShareFreeDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
