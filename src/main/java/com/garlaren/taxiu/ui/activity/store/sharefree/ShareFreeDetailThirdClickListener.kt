/*
 * Another click handler identical to the first and second: it finishes the detail activity via
 * finish().
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View

class ShareFreeDetailThirdClickListener(private val activity: ShareFreeDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
